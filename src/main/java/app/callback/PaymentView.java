/*
 * A ViewHolder over ViewCallbackA with one display callback per PaymentApi reply type, including
 * four String results told apart only by method name.
 */
package app.callback;

import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.OrderInfo;
import com.zx.zxjy.pay.wxpay.WXPayData;
import mvp.ViewHolder;
import ui.ViewCallbackA;

import java.util.ArrayList;

public interface PaymentView extends ViewHolder<ViewCallbackA>{

    void showStringE(String text);
    void showStringF(String text);
    void showCoupons(ArrayList<Coupon> list);
    void showOrderString(String text);
    void showOrderInfo(OrderInfo info);
    /**
     * showBoolean takes a boxed Boolean, the type requestPayStatus delivers, so the value may be
     * null.
     */
    void showBoolean(Boolean value);
    void showWxPay(WXPayData data);
    void showLiveInfo(LiveInfo info);
    void showLiveConfig(LiveVideoConfig videoConfig);
    void showStringT(String text);
    void showLiveReward(LiveRewardOrder order);
}
