package app.presenter;

import app.api.CouponRemote;
import callback.CouponContract;
import callback.CouponListView;
import callback.ResultCallback;

import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TakeProduct;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

/**
 * The api type is the concrete CouponRemote, not a callback interface.
 */
public class CouponPresenter extends BasePresenter<CouponListView, CouponRemote> implements CouponContract {

    public CouponPresenter(CouponListView couponListView) {
        super(couponListView, new CouponRemote());
    }

    @Override
    public void applyCoupon(final int index, SendBase sendBase) {
        api.receiveCoupon(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.showApplyResult(index, data);
            }
        });
    }

    @Override
    public void loadCoupons(List<TakeProduct> products) {
        // This call uses ResultCallback, whose handlers get only the data or the error, not the
        // call. Errors go straight to the view.
        api.takeCoupons(holder.getLifecycleOwner(), products, new ResultCallback<ArrayList<Coupon>>() {

            @Override
            public void onSuccess(ArrayList<Coupon> data) {
                holder.showCoupons(data);
            }

            @Override
            public void onError(Throwable error) {
                holder.showError(error);
            }
        });
    }
}
