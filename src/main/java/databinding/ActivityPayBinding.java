/*
 * Binds the pay screen: a title bar in its own binding, a state label, and the view at ll_ali_pay.
 * That last view is kept as a plain View, so only View methods such as setting a click listener
 * apply to it without a cast.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_pay.
 */
public class ActivityPayBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final TextView tvState;
    public final View llAliPay;

    public ActivityPayBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        tvState = root.findViewById(R.id.tv_state);
        llAliPay = root.findViewById(R.id.ll_ali_pay);
    }
}
