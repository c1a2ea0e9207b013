package app.callback;

import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import mvp.Presenter;

/**
 * Login with the given params, and the SMS code for a login.
 */
public interface LoginApi2 extends Presenter {
    void requestLogin(LifecycleProvider lifecycle, JSONObject param, HttpCallback<LoginData> callback);

    void requestSmsCaptcha(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback);
}
