/*
 * Looks up the back view and the title text of the camp screen's layout once, in the constructor,
 * and keeps them in final fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_camp.
 */
public class ActivityCampBinding extends ViewDataBinding {
    public final View ivBack;
    public final TextView tvTitle;

    public ActivityCampBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
