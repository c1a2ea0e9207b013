/*
 * A Presenter contract for payment, coupon, order and live requests, each answered through an
 * HttpCallback typed to its reply, from plain Strings to WXPayData.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.OrderInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.pay.wxpay.WXPayData;
import mvp.Presenter;

import java.util.ArrayList;

public interface PaymentApi extends Presenter{

    void requestPrepay(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    void requestPayResult(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    /**
     * requestCoupons is the only method here that takes the SendBase before the LifecycleProvider,
     * so callers must follow that order.
     */
    void requestCoupons(SendBase send, LifecycleProvider provider, HttpCallback<ArrayList<Coupon>> callback);
    void requestReceiveCoupon(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    void requestOrderInfo(LifecycleProvider provider, SendBase send, HttpCallback<OrderInfo> callback);

    /**
     * requestPayStatus replies with a Boolean object rather than a String.
     */
    void requestPayStatus(LifecycleProvider provider, SendBase send, HttpCallback<Boolean> callback);
    void requestWxPay(LifecycleProvider provider, SendBase send, HttpCallback<WXPayData> callback);

    void requestLiveInfo(LifecycleProvider provider, SendBase send, HttpCallback<LiveInfo> callback);
    void requestLiveConfig(LifecycleProvider provider, SendBase send, HttpCallback<LiveVideoConfig> callback);

    void requestCancelOrder(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    /**
     * requestLiveReward replies with a LiveRewardOrder, while requestCancelOrder above replies
     * with a String.
     */
    void requestLiveReward(LifecycleProvider provider, SendBase send, HttpCallback<LiveRewardOrder> callback);
}
