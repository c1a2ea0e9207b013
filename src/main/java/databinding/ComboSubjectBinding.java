/*
 * Pairs a MagicIndicator with a ViewPager2 for the combo-course subject page. This class sets no
 * listener or adapter on either one, so the owner must keep the indicator in step with the pager's
 * pages.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.education.qihuivideo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of layout fragment_combo_course_subject.
 */
public class ComboSubjectBinding extends ViewDataBinding {
    public final MagicIndicator indicator;
    public final ViewPager2 viewPager;

    public ComboSubjectBinding(View root) {
        super(root);
        indicator = root.findViewById(R.id.indicator);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
