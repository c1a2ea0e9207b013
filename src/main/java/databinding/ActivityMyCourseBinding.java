package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_my_course.
 */
public class ActivityMyCourseBinding extends ViewDataBinding {
    public ActivityMyCourseBinding(View root) {
        super(root);
    }
}
