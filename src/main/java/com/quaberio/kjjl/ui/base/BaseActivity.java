/*
 * Sets up question-bank screens in a fixed order. The binding comes from VB's static inflate and
 * becomes the content view, annotated presenters are built with the activity as argument, and the
 * event subscription starts. Only then do initView, initClick and initData run, so they can
 * already use vb and the presenters.
 */
package com.quaberio.kjjl.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.quaberio.kjjl.api.presenter.InjectPresenter;
import com.tianhuaedu.app.common.bean.event.EventMsg;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import bus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Base of the question-bank screens: inflates VB (its static inflate), creates the
 * {@link InjectPresenter} fields with the screen as their view, passes the bus's EventMsg events
 * to handleEventMsg, then runs initView, initClick and initData.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends RxAppCompatActivity implements LifecycleProvider {
    public VB vb;
    public Context mContext;

    public abstract void initView();

    public abstract void initClick();

    public abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        try {
            // Reads VB from the direct superclass's type argument, so a subclass must itself
            // extend BaseActivity<SomeBinding>. With another generic class in between, this cast
            // fails.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Calls the binding's static inflate(LayoutInflater). A binding without it fails here
            // with NoSuchMethodException, which is rethrown below.
            vb = (VB) type.getMethod("inflate", android.view.LayoutInflater.class).invoke(null, getLayoutInflater());
            for (Field field : getClass().getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectPresenter.class)) continue;
                field.setAccessible(true);
                // Only this class's own declared fields are scanned, not inherited ones. Each
                // presenter is built by its first public constructor, with the activity as the one
                // argument.
                field.set(this, field.getType().getConstructors()[0].newInstance(this));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(vb.getRoot());
        // The subscription ends at DESTROY and events arrive on the main thread, so handleEventMsg
        // can touch views.
        EventBus.getInstance().toObservable(EventMsg.class).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleEventMsg);
        initView();
        initClick();
        initData();
    }

    public void handleEventMsg(EventMsg msg) {
    }

    public int getColorRes(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    public void showNetError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
