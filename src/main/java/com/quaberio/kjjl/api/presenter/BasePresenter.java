package com.quaberio.kjjl.api.presenter;

import com.fenterex.app.librarycore.http.ApiException;

/**
 * A presenter of the screen it is attached to (see InjectPresenter).
 */
public abstract class BasePresenter<V extends BaseMvpView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    /** The server's error code of a refused request, -1 for a failed one. */
    protected static int codeOf(Throwable e) {
        return e instanceof ApiException ? ((ApiException) e).getCode() : -1;
    }
}
