/*
 * Carries the payment and marketing requests: prepay, pay result and pay status, WXPayData, order
 * info and cancellation, coupons and claiming one, and live info, live config and reward orders.
 * Every method serialises the SendBase with NotWriteDefaultValue, binds the call to the caller's
 * lifecycle and subscribes the typed callback. The coupon, pay status, live info and live config
 * requests switch off the loading display before subscribing, and the other methods keep the
 * callback's own setting.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.OrderInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.pay.wxpay.WXPayData;

import app.base.BaseApi;
import app.callback.PaymentApi;

import java.util.ArrayList;

public class MarketingPaymentApi extends BaseApi implements PaymentApi {
    @Override
    public void requestPrepay(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // The prepay result arrives as a plain String, so any parsing is left to the callback.
        ApiClient.getService().prepay(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestPayResult(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // getPayResult also yields a String, whereas requestPayStatus below asks the separate
        // checkStatus endpoint for a Boolean.
        ApiClient.getService().getPayResult(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    /**
     * Unlike the other methods here, this one takes the SendBase before the lifecycle, as the
     * overridden PaymentApi signature requires.
     */
    @Override
    public void requestCoupons(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<ArrayList<Coupon>> callback) {
        callback.setShowLoading(false);
        ApiClient.getService().getCoupons(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestReceiveCoupon(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // Claims a coupon through the generic post method with a relative path instead of a
        // dedicated service method.
        ApiClient.getService().post("Marketing/ReceiveCoupon", JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestOrderInfo(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<OrderInfo> callback) {
        ApiClient.getService().getOrderInfo(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestPayStatus(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Boolean> callback) {
        // checkStatus is the same endpoint that CampStudyApi.checkStudyState calls.
        callback.setShowLoading(false);
        ApiClient.getService().checkStatus(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestWxPay(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<WXPayData> callback) {
        // Unlike the prepay result, this response is typed as WXPayData rather than a String.
        ApiClient.getService().getWxPayData(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestLiveInfo(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LiveInfo> callback) {
        // This is the same getLiveInfo endpoint as LiveInfoApi, but default-valued fields are
        // dropped instead of slashes being escaped, and the loading display is off.
        callback.setShowLoading(false);
        ApiClient.getService().getLiveInfo(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestLiveConfig(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LiveVideoConfig> callback) {
        callback.setShowLoading(false);
        ApiClient.getService().getLiveVideoConfig(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestCancelOrder(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // Cancelling an order delivers only a String result.
        ApiClient.getService().cancelOrder(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestLiveReward(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LiveRewardOrder> callback) {
        // The reward request returns a typed LiveRewardOrder bean.
        ApiClient.getService().getLiveRewardOrder(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

}
