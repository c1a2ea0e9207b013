/*
 * Runs two login requests through an AccountLoginApi and reports the LoginData to the view.
 * smsLogin tags the result with the type taken from its own request parameters before calling
 * onLoginResult. passwordLogin calls onLoginSuccess on success and showError on failure.
 */
package app.presenter;

import app.api.AccountLoginApi;
import app.callback.LoginApi;
import app.callback.LoginView;

import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.Page;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView, LoginApi>
{
    public LoginPresenter(LoginView loginView)
    {
        super(loginView, new AccountLoginApi());
    }

    public void smsLogin(final SendBase sendBase)
    {
        api.requestLogin(sendBase, holder.getLifecycleOwner(), new HttpCallback<LoginData>(holder)
        {

            // Empty: the result is handled in onSuccessWithPage.
            @Override
            public void onSuccess(ApiCall<ApiResponse<LoginData>> call, LoginData data)
            {
            }

            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<LoginData>> call, LoginData data, Page p)
            {
                // A null reply is replaced by an empty LoginData, so the login type can still be
                // set and the view still gets a result.
                if (data == null)
                    data = new LoginData();

                // The request param must be a fastjson JSONObject, or the cast throws
                // ClassCastException. Its "type" value becomes the login type.
                JSONObject params = (JSONObject) sendBase.getParam();
                data.setLoginType(params.getInteger("type"));
                holder.onLoginResult(data);
            }
        });
    }

    public void passwordLogin(final SendBase sendBase)
    {
        api.requestLoginByCode(sendBase, holder.getLifecycleOwner(), new HttpCallback<LoginData>(holder)
        {

            @Override
            public void onSuccess(ApiCall<ApiResponse<LoginData>> call, LoginData data)
            {
                holder.onLoginSuccess(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<LoginData>> call, Throwable error)
            {
                // super.onError is not called here, so the error is handled only by the view's
                // showError.
                holder.showError(error);
            }
        });
    }
}
