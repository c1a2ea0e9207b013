/*
 * Gives each fragment screen a bound layout, a presenter, and helpers that presenters and views
 * call. onAttach stores the host as context and activity. onCreateView then inflates the binding,
 * creates the presenter, and calls initView and initData in that order, so both hooks can use
 * binding and presenter. Every message helper ends in one short toast, and onError hides the
 * loading dialog before reporting.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenterex.app.librarycore.http.Page;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.trello.rxlifecycle3.components.support.RxFragment;

import util.DialogUtils;

/**
 * Base of the app's fragments: binds getLayoutId()'s layout, creates the presenter, then runs
 * initView and initData; gives toasts, the loading state and activity starts.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P> extends RxFragment implements LifecycleProvider {
    /**
     * Set in onCreateView; it is null before then.
     */
    public B binding;
    public P presenter;
    public Activity activity;
    public Context context;
    public Page page;
    /**
     * Created on the first showLoading and reused after that.
     */
    public android.app.Dialog loadingDialog;

    public abstract int getLayoutId();

    /** The presenter; none by default. */
    public P createPresenter() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    /** Sets up the views; called once the layout is bound. */
    public void initView(Bundle savedInstanceState) {
    }

    /** Loads the data; called after initView. */
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The presenter is built before the hooks run so they can use it; the default
        // createPresenter leaves it null.
        presenter = createPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
        return binding.getRoot();
    }

    /**
     * Returns the fragment itself, which is the LifecycleProvider that presenters pass to their
     * API calls.
     */
    public LifecycleProvider getLifecycleOwner() {
        return this;
    }

    public void showToast(String msg) {
        // Needs onAttach to have run first, since activity is set there.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /** type: PromptDialog.NORMAL, ERROR, SUCCESS or WARNING; all show as a toast. */
    public void showToast(int type, String msg) {
        // type is ignored, so every type shows the same short toast.
        showToast(msg);
    }

    public void showSuccessToast(String msg) {
        showToast(msg);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showTip(String msg) {
        showToast(msg);
    }

    public void showHint(int type, String msg) {
        showToast(msg);
    }

    public void showLoading() {
        if (loadingDialog == null) loadingDialog = DialogUtils.createLoadingDialog(activity);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showError(Throwable e) {
        showToast(e.getMessage());
    }

    public void onError(Throwable e) {
        // Loading is hidden first, so the error toast does not appear while the loading dialog is
        // still open.
        hideLoading();
        showError(e);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public void launch(Class<?> cls, Bundle extras) {
        // launchActivity forwards here; the extras are copied into the Intent.
        startActivity(new Intent(activity, cls).putExtras(extras));
    }

    public void launchActivity(Class<?> cls, Bundle extras) {
        launch(cls, extras);
    }

    public void showTip(int type, String msg) {
        showToast(type, msg);
    }

    /** The page a list screen asks for next. */
    public Page pageRequest;

    public void showError(String msg) {
        showToast(msg);
    }
}
