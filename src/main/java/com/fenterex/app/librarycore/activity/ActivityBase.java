/*
 * Base of screens built on data binding. onCreate binds getLayoutId's layout as binding, tints the
 * status bar white and then calls createPresenter, so the presenter is made after the views exist.
 * The activity is its own LifecycleProvider for requests. It also offers toasts, a reused loading
 * dialog and activity starts.
 */
package com.fenterex.app.librarycore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import util.DialogUtils;
import util.StatusBarUtils;

/**
 * Base of the app's activities: binds getLayoutId()'s layout, creates the presenter, and gives
 * toasts, dialogs, the loading state and activity starts.
 */
public abstract class ActivityBase<B extends ViewDataBinding, P> extends RxAppCompatActivity implements LifecycleProvider {
    public B binding;
    public P presenter;
    public AppCompatActivity context;
    public Dialog loadingDialog;
    public Page page;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initStatusBar();
        // The presenter is made last, so createPresenter may read binding and context, both set
        // above.
        presenter = createPresenter();
    }

    public void initStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
    }

    public LifecycleProvider getLifecycleOwner() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showAlertDialog(int type, String msg) {
        DialogUtils.createDialog(this, type).setTitleText(msg).show();
    }

    public void showLoading() {
        // One dialog per activity, made on first use and reused. hideLoading before any
        // showLoading does nothing.
        if (loadingDialog == null) loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showError(Throwable e) {
        // Shows the throwable's message as a short toast.
        showToast(e.getMessage());
    }

    /**
     * The error path for requests: the loading dialog closes before the message shows, so a failed
     * request does not leave it open.
     */
    public void onError(Throwable e) {
        hideLoading();
        showError(e);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        // The bundle's entries become the new intent's extras.
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /** type: PromptDialog.NORMAL, ERROR, SUCCESS or WARNING; all show as a toast. */
    public void showMessage(int type, String msg) {
        showToast(msg);
    }
}
