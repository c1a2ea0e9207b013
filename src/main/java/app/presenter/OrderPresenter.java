package app.presenter;

import app.api.AccountRemote;
import callback.OrderApi;
import callback.OrderContract;
import app.callback.TextDataView;

import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import base.BasePresenter;

public class OrderPresenter extends BasePresenter<TextDataView, OrderApi> implements OrderContract {

    public OrderPresenter(TextDataView orderView) {
        // AccountRemote serves as the OrderApi here.
        super(orderView, new AccountRemote());
    }

    @Override
    public void payOrder(SendBase sendBase) {
        api.payOrder(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {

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
        api.submitOrder(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder, false) {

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
