/*
 * Backs a password-recovery screen: sendSmsCode requests a verification code and resetPassword
 * submits the new password, both through an AccountRemote built in the constructor. Each success
 * passes the server's reply string to the view. Only the code request also sends errors to
 * showError.
 */
package app.presenter;

import app.api.AccountRemote;
import app.callback.RetrievePwdPresenter;
import callback.AccountApi;
import app.callback.TextDataView;

import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import base.BasePresenter;

public class RetrievePwdPresenterImpl extends BasePresenter<TextDataView, AccountApi> implements RetrievePwdPresenter {

    public RetrievePwdPresenterImpl(TextDataView view) {
        // AccountRemote: sendSmsCode sends the SMS code, resetPassword resets the password.
        super(view, new AccountRemote());
    }

    @Override
    public void resetPassword(SendBase sendBase) {
        api.resetPassword(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                // The reply string goes to onPasswordReset.
                holder.onPasswordReset(data);
            }

        });
    }

    @Override
    public void sendSmsCode(SendBase sendBase) {
        // The callback is built with the view and false, and its onError calls super before
        // showError, so the base handling still runs.
        api.sendSmsCode(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder, false) {

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable error) {
                super.onError(call, error);

                holder.showError(error);
            }

            @Override
            public void onSuccess(ApiCall call, String data) {
                // On success the reply string goes to onCodeSent.
                holder.onCodeSent(data);
            }

        });
    }
}
