/*
 * Pairs a MagicIndicator with a ViewPager2 for the class subject page. No adapter or page-change
 * listener is set here, so the owner must keep the indicator in step with the pager.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.education.qihuivideo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of layout fragment_classes_info_subject.
 */
public class FragmentClassesInfoSubjectBinding extends ViewDataBinding {
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager;

    public FragmentClassesInfoSubjectBinding(View root) {
        super(root);
        magicIndicator = root.findViewById(R.id.magicIndicator);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
