/*
 * Holds a MagicIndicator tab strip and a ViewPager, each found by id; linking the strip to the
 * pager is left to the caller.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.education.qihuivideo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of layout simple_tab2_pager_view.
 */
public class SimpleTab2PagerViewBinding extends ViewDataBinding {
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    public SimpleTab2PagerViewBinding(View root) {
        super(root);
        // MagicIndicator comes from the hackware magicindicator library and needs a navigator set
        // before it shows tabs.
        magicIndicator = root.findViewById(R.id.magic_indicator);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
