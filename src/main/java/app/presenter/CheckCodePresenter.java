/*
 * Sends two SMS-login requests: sendCode asks for a verification code and bindLogin asks for a
 * login token. Both requests are bound to the view's lifecycle provider. Results come back through
 * anonymous HttpCallbacks built on the same view, which hand the reply string to onCodeSent or the
 * LoginData to showLogin.
 */
package app.presenter;

import app.api.SmsLoginApi;
import base.BasePresenter;
import network.ApiCall;
import app.callback.LoginTextView;
import app.callback.LoginTokenApi;
import app.callback.SendBaseCommandView;

import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.http.ApiResponse;

/**
 * Presenter for the SMS code (SmsLoginApi.requestSmsCaptcha posts Account/SendSmsCaptcha) and the
 * bind login (getLoginToken), with SmsLoginApi as its model.
 */
public class CheckCodePresenter extends BasePresenter<LoginTextView, LoginTokenApi> implements SendBaseCommandView {
    public CheckCodePresenter(LoginTextView aView) {
        // The presenter creates its own SmsLoginApi, so callers pass only the view; later calls
        // reach the model through the inherited api field.
        super(aView, new SmsLoginApi());
    }

    @Override
    public void sendCode(SendBase sendBase) {
        // On failure, base handling runs first and then showError.
        api.requestSmsCaptcha(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall call, String pojo) {
                CheckCodePresenter.this.holder.onCodeSent(pojo);
            }

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable tr) {
                super.onError(call, tr);
                CheckCodePresenter.this.holder.showError(tr);
            }
        });
    }

    @Override
    public void bindLogin(SendBase sendBase) {
        // Unlike sendCode there is no onError override here, so a failed bind never reaches
        // showError and is left to HttpCallback's own handling.
        api.requestLoginToken(holder.getLifecycleProvider(), sendBase, new HttpCallback<LoginData>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LoginData>> call, LoginData pojo) {
                CheckCodePresenter.this.holder.showLogin(pojo);

            }
        });
    }
}
