/*
 * Holds every view of one exam question page. These are header labels for type, index, subject and
 * expand; the question text; a RecyclerView of options; a free-text answer field with a submit
 * view; and two ViewGroups for the answer comparison and the analysis. The constructor only looks
 * these views up. The code that owns the binding decides whether the options or the answer field
 * are shown and when the answer and analysis groups appear.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_exam_question.
 */
public class ExamQuestionBinding extends ViewDataBinding {
    public final TextView tvTypeName;
    public final TextView tvIndex;
    public final TextView tvSubject;
    public final TextView tvExpand;
    public final TextView tvQuestion;
    public final RecyclerView rvOptions;
    public final EditText etAnswer;
    public final View btnSubmit;
    /**
     * Typed as ViewGroup, so its visibility can be set on the group as a whole instead of on each
     * label.
     */
    public final ViewGroup layoutAnswer;
    public final TextView tvUserAnswer;
    public final TextView tvRightAnswer;
    public final TextView tvUserAnswerContent;
    public final ViewGroup layoutAnalysis;
    public final TextView tvAnalysis;

    public ExamQuestionBinding(View root) {
        super(root);
        tvTypeName = root.findViewById(R.id.tvTypeName);
        tvIndex = root.findViewById(R.id.tvIndex);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvExpand = root.findViewById(R.id.tvExpand);
        tvQuestion = root.findViewById(R.id.tvQuestion);
        rvOptions = root.findViewById(R.id.rvOptions);
        etAnswer = root.findViewById(R.id.etAnswer);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        layoutAnswer = root.findViewById(R.id.layoutAnswer);
        tvUserAnswer = root.findViewById(R.id.tvUserAnswer);
        tvRightAnswer = root.findViewById(R.id.tvRightAnswer);
        tvUserAnswerContent = root.findViewById(R.id.tvUserAnswerContent);
        layoutAnalysis = root.findViewById(R.id.layoutAnalysis);
        tvAnalysis = root.findViewById(R.id.tvAnalysis);
    }
}
