/*
 * Binds the exam report page: labels for ranking, accuracy, study time and the total, right and
 * wrong counts, a RecyclerView, and two action views. Each is resolved by id under the root once,
 * in the constructor, and stored in a final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_exam_report; the analysis and redo buttons carry the ids btnAnalysis and btnRepet that their handlers check.
 */
public class FragmentCampExamReportBinding extends ViewDataBinding {
    public final TextView tvRanking;
    public final TextView tvAccuracy;
    public final TextView tvStudyTime;
    public final TextView tvTotalCount;
    public final TextView tvRightCount;
    public final TextView tvWrongCount;
    public final RecyclerView recyclerView;
    public final View btnParsing;
    public final View btnTryAgain;

    public FragmentCampExamReportBinding(View root) {
        super(root);
        tvRanking = root.findViewById(R.id.tvRanking);
        tvAccuracy = root.findViewById(R.id.tvAccuracy);
        tvStudyTime = root.findViewById(R.id.tvStudyTime);
        tvTotalCount = root.findViewById(R.id.tvTotalCount);
        tvRightCount = root.findViewById(R.id.tvRightCount);
        tvWrongCount = root.findViewById(R.id.tvWrongCount);
        recyclerView = root.findViewById(R.id.recyclerView);
        // Field and id names differ here: btnParsing reads id btnAnalysis and btnTryAgain reads
        // btnRepet. Renaming either id in the layout means editing these lines, not the field
        // names callers use.
        btnParsing = root.findViewById(R.id.btnAnalysis);
        btnTryAgain = root.findViewById(R.id.btnRepet);
    }
}
