package app.rx;

import io.reactivex.internal.operators.observable.u_2;
import io.reactivex.internal.operators.observable.v_2;
import io.reactivex.internal.operators.observable.w_2;

import io.reactivex.Observable;

import connection.Connection;

import function.Consumer;

import hooks.ObservableHooks;

public abstract class BaseObservable<T> extends Observable<T> {

    // v_2 实例换成以其来源构造的 u_2，其余返回自身
    public final BaseObservable<T> unwrap() {
        if (this instanceof v_2) {
            return ObservableHooks.wrapBase(new u_2<>(((v_2<T>)this).b()));
        }
        return this;
    }

    /**
     * hide() always calls unwrap() first, so a v_2 is replaced before being wrapped.
     */
    public Observable<T> hide() {
        return ObservableHooks.wrap(new w_2<>(unwrap()));
    }

    public abstract void subscribeActual(Consumer<? super Connection> observer);

}
