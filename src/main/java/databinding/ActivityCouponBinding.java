package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_coupon (its pages go in fl_content).
 */
public class ActivityCouponBinding extends ViewDataBinding {
    public ActivityCouponBinding(View root) {
        super(root);
    }
}
