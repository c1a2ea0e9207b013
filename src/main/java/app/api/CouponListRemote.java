/*
 * Fetches a coupon list through getCouponList and hands it to the callback as an
 * ArrayList<Coupon>.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BaseRemote;
import app.callback.GenericApi;

/**
 * 远程优惠券列表实现
 */
public class CouponListRemote extends BaseRemote implements GenericApi<ArrayList<Coupon>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<Coupon>> callback) {
        // With NotWriteDefaultValue, primitive fields at 0 or false are left out of the JSON
        // entirely, so the server sees them as absent.
        ApiClient.getService().getCouponList(JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
