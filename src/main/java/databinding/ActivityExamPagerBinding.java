/*
 * Exposes the exam screen's title label and its ViewPager2. The pager shows no pages until the
 * owning screen sets an adapter, because this class only finds it by id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_exam_pager.
 */
public class ActivityExamPagerBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    public ActivityExamPagerBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
