/*
 * Binds a home tab: a top-right icon, an image banner, a more-courses row, two tab-and-pager pairs
 * (courses and exercises) and a frame that hosts a live list. Each view is found by id under the
 * root at construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Views of layout fragment_tab_home (the home tab's views of HomeFragmentBinding that it uses).
 */
public class FragmentTabHomeBinding extends ViewDataBinding {
    public final ImageView ivRight;
    /**
     * Banner comes from the youth banner library; its images and loader are set by the code using
     * this binding.
     */
    public final Banner banner;
    public final LinearLayout llMoreCourse;
    /**
     * Each TabLayout is paired with the ViewPager below it; linking them, for example with
     * setupWithViewPager, is done outside this class.
     */
    public final TabLayout courseTabLayout;
    public final ViewPager coursePager;
    public final TabLayout exerciseTabLayout;
    public final ViewPager exercisePager;
    public final FrameLayout liveList;

    public FragmentTabHomeBinding(View root) {
        super(root);
        ivRight = root.findViewById(R.id.ivRight);
        banner = root.findViewById(R.id.banner);
        llMoreCourse = root.findViewById(R.id.llMoreCourse);
        courseTabLayout = root.findViewById(R.id.courseTabLayout);
        coursePager = root.findViewById(R.id.coursePager);
        exerciseTabLayout = root.findViewById(R.id.exerciseTabLayout);
        exercisePager = root.findViewById(R.id.exercisePager);
        // liveList is an empty FrameLayout used as a container, so its content is added at run
        // time.
        liveList = root.findViewById(R.id.liveList);
    }
}
