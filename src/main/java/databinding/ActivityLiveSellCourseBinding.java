package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_live_sell_course (its pages go in fl_content).
 */
public class ActivityLiveSellCourseBinding extends ViewDataBinding {
    public ActivityLiveSellCourseBinding(View root) {
        super(root);
    }
}
