/*
 * Declares the account calls a remote must provide, each taking a lifecycle owner, the request
 * body as a SendBase, and a callback typed to a String reply.
 */
package callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import mvp.Presenter;

/**
 * Password reset and the SMS code for it.
 */
public interface AccountApi extends Presenter {
    void resetPassword(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback);

    void sendSmsCode(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback);
}
