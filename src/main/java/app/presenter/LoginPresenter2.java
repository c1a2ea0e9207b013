/*
 * Drives a login screen with LoginRequest as its model. sendVerifyCode requests an SMS captcha and
 * shows the reply text. login posts a JSONObject and hands the returned LoginData to showLogin.
 * Neither call overrides onError, so failures are left to the HttpCallback built on the view.
 */
package app.presenter;

import app.api.LoginRequest;
import base.BasePresenter;
import network.ApiCall;
import app.callback.LoginApi2;
import app.callback.LoginView2;

import com.alibaba.fastjson.JSONObject;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.http.ApiResponse;

public class LoginPresenter2 extends BasePresenter<LoginView2, LoginApi2> {
    public LoginPresenter2(LoginView2 aView) {
        super(aView, new LoginRequest());
    }

    /**
     * The captcha reply goes to showSmsText as it is, with no empty check.
     */
    public void sendVerifyCode(SendBase sendBase) {
        api.requestSmsCaptcha(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall call, String pojo) {
                LoginPresenter2.this.holder.showSmsText(pojo);
            }
        });
    }

    public void login(JSONObject jsonObject) {
        api.requestLogin(holder.getLifecycleProvider(), jsonObject, new HttpCallback<LoginData>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LoginData>> call, LoginData pojo) {
                LoginPresenter2.this.holder.showLogin(pojo);
            }
        });
    }

}
