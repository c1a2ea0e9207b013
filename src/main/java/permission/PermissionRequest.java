/*
 * Asks for runtime permissions with a fluent builder. request checks which permissions are
 * missing: none missing finishes at once, and otherwise it may first call onRationale, or it asks
 * the system directly. The system prompt runs in a headless RequestFragment, which reports back to
 * onSystemResult. From there, permissions that stay denied may go to onSettingsRationale. The
 * asked flag decides whether confirming the dialog asks the system again or opens the app's
 * settings page. Every ending goes through finish, which reports the state at that moment.
 */
package permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.DeniedCallback;
import app.permission.GrantedCallback;
import app.permission.RequestCallback;
import prompt.PromptDialog;
import util.DialogUtils;

/**
 * Asks for runtime permissions. Granted ones go straight to the result. For denied ones it first
 * explains (onRationale) when the system says so, asks the system, and when a permission stays
 * denied for good sends the user to the app's settings (onSettingsRationale). The explanations
 * call showDialog: confirm goes on, cancel ends with the result.
 */
public class PermissionRequest {
    private final FragmentActivity activity;
    /**
     * Kept in the order added; duplicates are not removed.
     */
    private final List<String> permissions = new ArrayList<>();
    private GrantedCallback rationale;
    private DeniedCallback settingsRationale;
    private RequestCallback callback;
    /**
     * Set once the system prompt has been requested. After that, confirming showDialog opens the
     * settings page instead of asking again.
     */
    private boolean asked;

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionRequest onRationale(GrantedCallback rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onSettingsRationale(DeniedCallback settingsRationale) {
        this.settingsRationale = settingsRationale;
        return this;
    }

    public void request(RequestCallback callback) {
        this.callback = callback;
        List<String> denied = denied();
        // Everything is already granted, so the result arrives at once with allGranted true and
        // nothing denied.
        if (denied.isEmpty()) {
            finish();
        } else if (rationale != null && shouldExplain(denied)) {
            rationale.onGranted(this, denied);
        } else {
            askSystem(denied);
        }
    }

    /** Shows why the permissions are needed; confirm asks again (or opens settings), cancel ends. */
    public void showDialog(List<String> denied, String message, String confirm, String cancel) {
        PromptDialog prompt = DialogUtils.createDialog(activity, PromptDialog.WARNING)
                .setTitleText(message)
                .setConfirmText(confirm)
                .setCancelText(cancel)
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    if (asked) {
                        // Opens this app's details page in system settings. This branch does not
                        // call finish itself.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    } else {
                        askSystem(denied);
                    }
                });
        // Dismissing or cancelling ends the request with the current grant state.
        prompt.setOnCancelListener(dialog -> finish());
        prompt.show();
    }

    private void askSystem(List<String> denied) {
        asked = true;
        // Adds a headless fragment that launches the system prompt. commitNow attaches it at once,
        // and allowing state loss lets it run even after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(this, denied.toArray(new String[0])), "permission_request")
                .commitNowAllowingStateLoss();
    }

    private void onSystemResult() {
        List<String> denied = denied();
        // Permissions that are still denied while the system no longer suggests an explanation go
        // to settingsRationale. This is the usual case after a permanent denial. Every other
        // outcome ends the request.
        if (!denied.isEmpty() && settingsRationale != null && !shouldExplain(denied)) {
            settingsRationale.onDenied(this, denied);
        } else {
            finish();
        }
    }

    private boolean shouldExplain(List<String> denied) {
        // Returns true as soon as any one denied permission should be explained.
        for (String name : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) return true;
        }
        return false;
    }

    /**
     * Checks the system again on every call, so each step uses the current grant state rather than
     * a cached list.
     */
    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) denied.add(name);
        }
        return denied;
    }

    private void finish() {
        List<String> denied = denied();
        // granted = all requested minus those still denied. For example, asking for camera and
        // storage with storage still denied gives granted = [camera] and allGranted false.
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        callback.onRequestResult(denied.isEmpty(), granted, denied);
    }

    /** Receives the system's answer for one request, then removes itself. */
    public static class RequestFragment extends Fragment {
        private PermissionRequest request;
        private String[] names;
        private ActivityResultLauncher<String[]> launcher;

        /**
         * A no-argument constructor for when the system recreates the fragment. In that case
         * request and names are null, so nothing is launched and no result is reported.
         */
        public RequestFragment() {
        }

        RequestFragment(PermissionRequest request, String[] names) {
            this.request = request;
            this.names = names;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The launcher is registered in onCreate because registration has to happen before the
            // fragment starts. When the answer arrives, the fragment removes itself first and then
            // lets the request check the result.
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (request != null) request.onSystemResult();
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            // Launches only once. Clearing names stops a later onStart from showing the prompt
            // again.
            if (names != null) launcher.launch(names);
            names = null;
        }
    }
}
