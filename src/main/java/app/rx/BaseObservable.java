/*
 * Abstract Observable base that subclasses complete by implementing subscribeActual with a
 * Disposable consumer. hide returns the result of unwrap, wrapped in ObservableRefCount and passed
 * through RxJavaPlugins.onAssembly.
 */
package app.rx;

import io.reactivex.internal.operators.observable.ObservablePublishAlt;
import io.reactivex.internal.operators.observable.ObservablePublishClassic;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class BaseObservable<T> extends Observable<T> {

    // ObservablePublishClassic 实例换成以其来源构造的 ObservablePublishAlt，其余返回自身
    public final BaseObservable<T> unwrap() {
        if (this instanceof ObservablePublishClassic) {
            // onAssembly lets a registered RxJava assembly hook replace the new observable. With
            // no hook set, it returns the observable unchanged.
            return RxJavaPlugins.onAssembly(new ObservablePublishAlt<>(((ObservablePublishClassic<T>)this).publishSource()));
        }
        return this;
    }

    /**
     * hide() always calls unwrap() first, so an ObservablePublishClassic is replaced before being wrapped.
     */
    public Observable<T> hide() {
        return RxJavaPlugins.onAssembly(new ObservableRefCount<>(unwrap()));
    }

    public abstract void subscribeActual(Consumer<? super Disposable> observer);

}
