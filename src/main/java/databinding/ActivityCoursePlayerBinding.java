package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_course_player.
 */
public class ActivityCoursePlayerBinding extends ViewDataBinding {
    public ActivityCoursePlayerBinding(View root) {
        super(root);
    }
}
