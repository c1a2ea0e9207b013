/*
 * Holds a learning header's texts: a my-courses entry, two filter labels and four study counters,
 * each found by snake_case id at construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_tab_learn_header.
 */
public class FragmentTabLearnHeaderBinding extends ViewDataBinding {
    /**
     * tvMyCourse is typed as plain View despite its name, so setting text on it needs a cast to
     * TextView.
     */
    public final View tvMyCourse;
    public final TextView tvAll;
    public final TextView tvStudying;
    public final TextView tvTotalMinutes;
    public final TextView tvTodayMinutes;
    public final TextView tvStudyDays;
    public final TextView tvCompleteCount;

    public FragmentTabLearnHeaderBinding(View root) {
        super(root);
        tvMyCourse = root.findViewById(R.id.tv_my_course);
        tvAll = root.findViewById(R.id.tv_all);
        tvStudying = root.findViewById(R.id.tv_studying);
        tvTotalMinutes = root.findViewById(R.id.tv_total_minutes);
        tvTodayMinutes = root.findViewById(R.id.tv_today_minutes);
        tvStudyDays = root.findViewById(R.id.tv_study_days);
        tvCompleteCount = root.findViewById(R.id.tv_complete_count);
    }
}
