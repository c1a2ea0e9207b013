/*
 * Looks up the coupon-product screen's single list view once, by id under the root, so callers
 * reach it through a final field instead of searching the view tree again.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_coupon_product.
 */
public class ActivityCouponProductBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ActivityCouponProductBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
