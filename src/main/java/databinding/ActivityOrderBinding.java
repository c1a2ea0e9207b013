/*
 * Binds the order screen: a nested title-bar binding plus a TabLayout and a ViewPager, each found
 * by id under the root. The pager adapter and the tab connection are left to the code that owns
 * the binding.
 */
package databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_order.
 */
public class ActivityOrderBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityOrderBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
