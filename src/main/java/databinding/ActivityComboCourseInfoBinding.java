/*
 * Finds the combo course screen's tab layout and content frame once, and wraps the included title
 * bar view in its own TitleBarBinding so its children are reached through that nested binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout activity_combo_course_info.
 */
public class ActivityComboCourseInfoBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final FrameLayout flContent;

    public ActivityComboCourseInfoBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        tabLayout = root.findViewById(R.id.tab_layout);
        flContent = root.findViewById(R.id.fl_content);
    }
}
