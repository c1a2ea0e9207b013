package callback;

import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TakeProduct;

import java.util.List;

/**
 * Coupons: receiving one, and the coupons of a list of products.
 */
public interface CouponContract {
    void applyCoupon(int index, SendBase sendBase);

    void loadCoupons(List<TakeProduct> products);
}
