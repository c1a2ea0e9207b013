/*
 * Binds the combo-course screen: a title bar, wrapped in a nested binding, and the FrameLayout
 * fl_content, into which the owner places content. Both are looked up once, in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_my_combo_course.
 */
public class ActivityMyComboCourseBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final FrameLayout flContent;

    public ActivityMyComboCourseBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        flContent = root.findViewById(R.id.fl_content);
    }
}
