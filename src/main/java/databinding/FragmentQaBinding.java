/*
 * Holds a question screen's ask button, tab strip and pager, each found by snake_case id at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout fragment_qa.
 */
public class FragmentQaBinding extends ViewDataBinding {
    public final TextView btnAsk;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentQaBinding(View root) {
        super(root);
        // btnAsk is typed as TextView, so the layout element must be a TextView or a subclass.
        btnAsk = root.findViewById(R.id.btn_ask);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
