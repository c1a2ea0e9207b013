package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

/**
 * Token login returns LoginData, the SMS code request a String. The provider comes before the
 * SendBase.
 */
public interface LoginTokenApi extends Presenter{

    void requestLoginToken(LifecycleProvider provider, SendBase send, HttpCallback<LoginData> callback);
    void requestSmsCaptcha(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
}
