/*
 * A Presenter contract of two login requests, both replying with LoginData; unlike most contracts
 * here, the SendBase comes before the LifecycleProvider.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

public interface LoginApi extends Presenter{

    void requestLogin(SendBase send, LifecycleProvider provider, HttpCallback<LoginData> callback);
    void requestLoginByCode(SendBase send, LifecycleProvider provider, HttpCallback<LoginData> callback);
}
