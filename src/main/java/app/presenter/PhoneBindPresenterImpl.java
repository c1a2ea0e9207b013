/*
 * Passes two phone-binding requests to PhoneApi, each with the caller's SendBase unchanged and the
 * view's lifecycle owner. Sending the code and binding the phone are separate calls; this class
 * neither enforces their order nor keeps the code.
 */
package app.presenter;

import app.api.PhoneApi;
import app.callback.PhoneBindPresenter;
import app.callback.PhoneBindView;
import app.callback.PhoneCallback;

import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BasePresenter;
import network.ApiCall;

/**
 * Sends the SMS code for a new phone and binds it to the account, through PhoneApi.
 */
public class PhoneBindPresenterImpl extends BasePresenter<PhoneBindView, PhoneCallback> implements PhoneBindPresenter {

    public PhoneBindPresenterImpl(PhoneBindView view) {
        super(view, new PhoneApi());
    }

    @Override
    public void sendPhoneCode(SendBase sendBase) {
        // The reply string goes to onCodeSent.
        api.sendSmsCaptcha(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onCodeSent(data);
            }
        });
    }

    @Override
    public void bindPhone(SendBase sendBase) {
        // updatePhone does the binding. Its reply reaches the view's own onSuccess method, not the
        // callback's.
        api.updatePhone(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onSuccess(data);
            }
        });
    }
}
