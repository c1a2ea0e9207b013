/*
 * Binds the course-search screen: a nested title-bar binding, plus a TabLayout and a ViewPager
 * found by id. Nothing here links the tabs to the pager or gives the pager an adapter, so the
 * owner of the binding must wire both.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout activity_course_search.
 */
public class ActivityCourseSearchBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityCourseSearchBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
