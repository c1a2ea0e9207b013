/*
 * Backs an exchange screen with two requests through an ExchangeCourseRequest. One loads the
 * courses that can be exchanged; the other submits a code and shows the server's reply text. Both
 * pass the view's lifecycle owner, and each success result goes to one view method.
 */
package app.presenter;

import app.api.ExchangeCourseRequest;
import app.callback.ExchangeCourseApi;
import callback.ExchangeContract;
import callback.ExchangeView;

import com.zx.zxjy.bean.ExchangeCourse;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import java.util.ArrayList;

import base.BasePresenter;

public class ExchangePresenter extends BasePresenter<ExchangeView, ExchangeCourseApi>
        implements ExchangeContract {

    public ExchangePresenter(ExchangeView couponCodeView) {
        super(couponCodeView, new ExchangeCourseRequest());
    }

    @Override
    public void loadExchangeCourses(SendBase sendBase) {
        // This api takes the SendBase before the lifecycle owner, the reverse of the order used by
        // the other presenters' api calls.
        api.requestExchangeCourses(sendBase, holder.getLifecycleOwner(), new HttpCallback<ArrayList<ExchangeCourse>>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<ExchangeCourse>>> call, ArrayList<ExchangeCourse> data) {
                holder.showExchangeCourses(data);
            }
        });
    }

    @Override
    public void exchangeCode(SendBase sendBase) {
        // Only success is handled; the reply text is shown as it arrives.
        api.requestExchangeCourseText(sendBase, holder.getLifecycleOwner(), new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.showExchangeResult(data);
            }
        });
    }
}
