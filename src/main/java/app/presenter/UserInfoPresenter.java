package app.presenter;

import app.api.SmsLoginApi;
import app.base.BasePresenter;
import app.call.ApiCall;
import app.callback.LoginTextView;
import app.callback.LoginTokenApi;
import app.callback.SendBaseCommandView;

import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiCallback;
import com.zx.zxjy.http.ApiResponse;

/**
 * Presenter for logout and token login, with SmsLoginApi as its model.
 */
public class UserInfoPresenter extends BasePresenter<LoginTextView, LoginTokenApi> implements SendBaseCommandView {
    public UserInfoPresenter(LoginTextView aView) {
        super(aView, new SmsLoginApi());
    }

    @Override
    public void logout(SendBase sendBase) {
        // On logout failure, base handling runs first and then showError.
        mModel.requestLogout(mView.getLifecycleProvider(), sendBase, new ApiCallback<String>(mView) {
            @Override
            public void onSuccess(ApiCall call, String pojo) {
                UserInfoPresenter.this.mView.showLoginText(pojo);
            }

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable tr) {
                super.onError(call, tr);
                UserInfoPresenter.this.mView.showError(tr);
            }
        });
    }

    @Override
    public void loginWithToken(SendBase hCommand) {
        // Token login sends errors only through the base callback. On success the LoginData goes
        // to showLogin unchanged.
        mModel.requestLoginToken(mView.getLifecycleProvider(), hCommand, new ApiCallback<LoginData>(mView) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LoginData>> call, LoginData pojo) {
                UserInfoPresenter.this.mView.showLogin(pojo);

            }
        });
    }
}
