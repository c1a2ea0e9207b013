package com.quaberio.kjjl.api.presenter;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;

/**
 * A screen a presenter answers: its requests are bound to its lifecycle; a failed one comes to fail.
 */
public interface BaseMvpView extends LifecycleProvider {
    void fail(int code, String errorMsg);
}
