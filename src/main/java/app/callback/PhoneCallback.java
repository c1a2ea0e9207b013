package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import mvp.Presenter;

/**
 * Binds a phone to the account, and sends the SMS code for it.
 */
public interface PhoneCallback extends Presenter {
    void updatePhone(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback);

    void sendSmsCaptcha(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback);
}
