/*
 * Gathers the coupons for several products into one list, and separately claims a coupon.
 * takeCoupons turns each product into its own request through buildCouponRequest and subscribes on
 * the io scheduler. It observes on the Android main thread, so collectCoupons only ever touches
 * the shared couponList there. When every request has finished, the list goes to onCouponSuccess;
 * the first error goes to onCouponError instead. receiveCoupon is a plain single request to a
 * fixed path.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.Page;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TakeProduct;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import base.BaseRemote;
import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ApiCall;

/**
 * 远程优惠券接口实现
 */
public class CouponRemote extends BaseRemote {

    /**
     * Builds the query from the product's id and type under the keys goodsId and goodsType, with a
     * Page made from 1 and 999. Default-valued fields are dropped.
     */
    private Observable<ApiResponse<ArrayList<Coupon>>> buildCouponRequest(TakeProduct product) throws Exception {
        JSONObject params = new JSONObject();
        params.put("goodsId", product.getProductId());
        params.put("goodsType", product.getProductType());
        SendBase sendBase = new SendBase(params, new Page(1, 999));
        String param = JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue);
        // the call's answer as one item of a stream
        return Observable.create(emitter -> ApiClient.getService().getProductCoupons(param).subscribe(new HttpCallback<ArrayList<Coupon>>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Coupon>>> call, ArrayList<Coupon> data) {
                // The list is wrapped in a fresh ApiResponse with only its result set, so it
                // matches the stream's declared item type.
                ApiResponse<ArrayList<Coupon>> response = new ApiResponse<>();
                response.setResult(data);
                emitter.onNext(response);
                // Completing after the single item tells flatMap in takeCoupons that this product
                // is done. Without it the combined stream never completes, and onCouponSuccess
                // never runs.
                emitter.onComplete();
            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<Coupon>>> call, Throwable e) {
                emitter.onError(e);
            }
        }));
    }

    /**
     * Appends each coupon in the response that the list does not already contain, judged by
     * contains and so by the coupons' equals. For example, responses [A, B] then [B, C] give [A,
     * B, C].
     */
    public static void collectCoupons(ArrayList coupons, ApiResponse response) throws Exception {
        for (int i = 0; i < ((ArrayList) response.getResult()).size(); i++) {
            if (!coupons.contains(((ArrayList) response.getResult()).get(i))) {
                coupons.add((Coupon) ((ArrayList) response.getResult()).get(i));
            }
        }
    }

    public static void onCouponError(ResultCallback callback, Throwable e) throws Exception {
         callback.onError(e);
    }

    public static void onCouponSuccess(ResultCallback callback, ArrayList coupons) throws Exception {
        callback.onSuccess(coupons);
    }

    public void receiveCoupon(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback) {
        String apiPath = "Marketing/ReceiveCoupon";
        ApiClient.getService().request(apiPath, JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    public void takeCoupons(LifecycleProvider lifecycleOwner, List<TakeProduct> products, ResultCallback<ArrayList<Coupon>> callback) {
        ArrayList<Coupon> couponList = new ArrayList<>();

        // flatMap subscribes to every product's request without waiting for the previous one, so
        // coupons land in the order answers arrive, not in product order. An empty product list
        // completes at once and hands back an empty list.
        Observable.fromArray(products.toArray(new TakeProduct[0]))
                .flatMap(product -> buildCouponRequest(product))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> collectCoupons(couponList, response),
                        e -> onCouponError(callback, e),
                        () -> onCouponSuccess(callback, couponList));
    }
}
