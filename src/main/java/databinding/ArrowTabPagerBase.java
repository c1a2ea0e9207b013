package databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Arrow-tab pager views (arrows ivLeft/ivRight, pager vpPager) under the names the study pages use:
 * btnPrevious, btnNext, viewPager. FragmentCampStudyBinding is the class of layout fragment_camp_study.
 */
public abstract class ArrowTabPagerBase extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View btnPrevious;
    public final View btnNext;

    public ArrowTabPagerBase(View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.vpPager);
        btnPrevious = root.findViewById(R.id.ivLeft);
        btnNext = root.findViewById(R.id.ivRight);
    }
}
