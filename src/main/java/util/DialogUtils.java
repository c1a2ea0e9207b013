/*
 * createDialog and create both build a PromptDialog of the given type, and create also sets
 * whether back or outside taps may cancel it. createLoadingDialog wraps a bare ProgressBar in a
 * plain Dialog that cannot be cancelled.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import prompt.PromptDialog;

/**
 * Makes the app's prompt and loading dialogs.
 */
public class DialogUtils {
    /** type: PromptDialog.NORMAL, ERROR, SUCCESS or WARNING. */
    public static PromptDialog createDialog(Context context, int type) {
        return new PromptDialog(context, type);
    }

    public static PromptDialog create(Context context, int type, boolean cancelable) {
        PromptDialog dialog = new PromptDialog(context, type);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
