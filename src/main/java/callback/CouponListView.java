package callback;

import com.zx.zxjy.bean.Coupon;

import java.util.ArrayList;

import mvp.ViewHolder;

/**
 * A coupon list: the coupons, and the answer to receiving the one at index.
 */
public interface CouponListView extends ViewHolder {
    void showCoupons(ArrayList<Coupon> coupons);

    void showApplyResult(int index, String result);
}
