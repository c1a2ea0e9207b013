package app.presenter;

import app.api.AccountRemote;
import app.callback.OrderCallback;
import callback.AccountApi;
import app.callback.TextDataView;

import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import base.BasePresenter;

public class OrderPresenter extends BasePresenter<TextDataView, AccountApi> implements OrderCallback {

    public OrderPresenter(TextDataView orderView) {
        // AccountRemote: submitOrder sends the SMS code, payOrder resets the password.
        super(orderView, new AccountRemote());
    }

    @Override
    public void payOrder(SendBase sendBase) {
        api.resetPassword(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                // The payment reply string is shown as a message.
                holder.showMessage(data);
            }

        });
    }

    @Override
    public void submitOrder(SendBase sendBase) {
        // Uses the two-argument callback with false. Errors get base handling and then go to the
        // view.
        api.sendSmsCode(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder, false) {

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable error) {
                super.onError(call, error);

                holder.showError(error);
            }

            @Override
            public void onSuccess(ApiCall call, String data) {
                // On success the reply string becomes the view's title.
                holder.showTitle(data);
            }

        });
    }
}
