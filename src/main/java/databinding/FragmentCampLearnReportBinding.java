/*
 * Binds the learn report page: labels for ranking, accuracy, study hours and the total, right and
 * wrong counts, a RecyclerView, and action views for viewing the analysis and sharing. All are
 * found by id once and kept in final fields. The RecyclerView needs a layout manager and an
 * adapter from the owner.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_learn_report.
 */
public class FragmentCampLearnReportBinding extends ViewDataBinding {
    public final TextView tvRanking;
    public final TextView tvAccuracy;
    public final TextView tvStudyHours;
    public final TextView tvTotalCount;
    public final TextView tvRightCount;
    public final TextView tvWrongCount;
    public final RecyclerView recyclerView;
    public final View btnViewAnalysis;
    public final View btnShare;

    public FragmentCampLearnReportBinding(View root) {
        super(root);
        tvRanking = root.findViewById(R.id.tvRanking);
        tvAccuracy = root.findViewById(R.id.tvAccuracy);
        // Compared with FragmentCampExamReportBinding, the study field here is tvStudyHours, not
        // tvStudyTime, and its two actions are btnViewAnalysis and btnShare.
        tvStudyHours = root.findViewById(R.id.tvStudyHours);
        tvTotalCount = root.findViewById(R.id.tvTotalCount);
        tvRightCount = root.findViewById(R.id.tvRightCount);
        tvWrongCount = root.findViewById(R.id.tvWrongCount);
        recyclerView = root.findViewById(R.id.recyclerView);
        btnViewAnalysis = root.findViewById(R.id.btnViewAnalysis);
        btnShare = root.findViewById(R.id.btnShare);
    }
}
