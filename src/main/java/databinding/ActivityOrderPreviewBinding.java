/*
 * Looks up the order-preview screen's goods label by id tvGoods and keeps it as a final TextView
 * field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_order_preview.
 */
public class ActivityOrderPreviewBinding extends ViewDataBinding {
    public final TextView tvGoods;

    public ActivityOrderPreviewBinding(View root) {
        super(root);
        tvGoods = root.findViewById(R.id.tvGoods);
    }
}
