/*
 * Sets up screens that let the user pick images. onCreate binds the layout whose name follows from
 * the binding class, makes the annotated presenters, then calls initView, initData and initClick.
 * When the image picker returns, each picked file is copied into the cache directory and appended
 * to fileSelectBeanList until the cap is reached, and the whole list goes to fileSelectedList. The
 * list is kept across picks, so repeated picks add up.
 */
package com.quaberio.kjjl.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.quaberio.kjjl.api.presenter.BasePresenter;
import com.quaberio.kjjl.api.presenter.InjectPresenter;
import com.quaberio.kjjl.ui.common.model.FileSelectBean;
import com.quaberio.kjjl.utils.FileSelectUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import util.DialogUtils;
import util.LogUtils;

/**
 * Base of the screens that pick files: binds the layout of its binding class (vb), makes the
 * @InjectPresenter presenters, then runs initView, initData and initClick. Picked images are copied
 * into the app's cache, kept in fileSelectBeanList (at most FileSelectUtil.MAX_IMAGES) and handed
 * to fileSelectedList.
 */
public abstract class BaseFileSelectActivity<VB extends ViewDataBinding> extends RxAppCompatActivity implements LifecycleProvider {
    public VB vb;
    public Context mContext;
    public List<FileSelectBean> fileSelectBeanList = new ArrayList<>();
    private Dialog loadingDialog;

    public abstract void initView();

    public abstract void initData();

    public abstract void initClick();

    public abstract void fileSelectedList(List<FileSelectBean> fileSelectBeanList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        vb = DataBindingUtil.setContentView(this, layoutOfBinding());
        injectPresenters();
        initView();
        initData();
        initClick();
    }

    /** activity_ask_question for ActivityAskQuestionBinding. */
    private int layoutOfBinding() {
        // The subclass must itself extend BaseFileSelectActivity<SomeBinding>, because the binding
        // class is read from the direct superclass's type argument.
        Class<?> binding = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Example: ActivityAskQuestionBinding loses the Binding suffix, giving
        // ActivityAskQuestion. It then gets an underscore before each capital that follows a
        // lowercase letter or digit (Activity_Ask_Question) and is lowercased to
        // activity_ask_question.
        String name = binding.getSimpleName().replaceAll("Binding$", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        // getIdentifier returns 0 when no layout has that name.
        return getResources().getIdentifier(name, "layout", getPackageName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void injectPresenters() {
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(InjectPresenter.class)) continue;
            try {
                // Unlike BaseActivity, this needs a presenter with an accessible no-argument
                // constructor, which is then attached. The activity must implement BaseMvpView, or
                // the cast below throws ClassCastException, which the catch does not cover.
                BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                presenter.attachView((com.quaberio.kjjl.api.presenter.BaseMvpView) this);
                field.setAccessible(true);
                field.set(this, presenter);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String getFilePath(FileSelectBean bean) {
        return bean.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and results without data.
        if (requestCode != FileSelectUtil.REQUEST_SELECT_IMAGE || resultCode != RESULT_OK || data == null) return;
        List<Uri> picked = new ArrayList<>();
        // A multi-select answer comes as ClipData with one URI per item; a single pick comes only
        // as getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) picked.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        for (Uri uri : picked) {
            // The cap is checked before each copy. With MAX_IMAGES - 1 already held and three
            // images picked, only the first is copied and the others are dropped. Failed copies
            // add nothing and do not count.
            if (fileSelectBeanList.size() >= FileSelectUtil.MAX_IMAGES) break;
            String path = copyToCache(uri);
            if (path != null) fileSelectBeanList.add(new FileSelectBean(uri.toString(), path));
        }
        // Receives the whole accumulated list, even when this pick added nothing.
        fileSelectedList(fileSelectBeanList);
    }

    /** The app's own copy of a picked file (the picker's URI may not be readable later). */
    private String copyToCache(Uri uri) {
        // Only the file name of the last path segment is kept; a URI with no path segment gets the
        // name image.
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        // The nanoTime prefix keeps copies of the same source from overwriting each other.
        File file = new File(getCacheDir(), "select_" + System.nanoTime() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Both streams close
            // when the block exits.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (Exception e) {
            LogUtils.error("cannot read " + uri + ": " + e);
            return null;
        }
    }

    public LifecycleProvider getLifecycleOwner() {
        return this;
    }

    public void showLoading() {
        // Made on first use and reused; dismissLoading before any showLoading does nothing.
        if (loadingDialog == null) loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showNetError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
