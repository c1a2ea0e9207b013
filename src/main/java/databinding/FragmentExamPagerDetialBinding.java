/*
 * Gives typed access to the views of one exam question page. These are an options list and a
 * typed-answer field, texts for the question's type, index, subject, correct answer, analysis and
 * countdown, three action buttons, an analysis block and a favourite toggle. Each view is looked
 * up by id under the root once, in the constructor. The fields are final, so a binding stays tied
 * to the one view tree it was built with.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_exam_pager_detial.
 */
public class FragmentExamPagerDetialBinding extends ViewDataBinding {
    public final RecyclerView rvOptions;
    public final EditText etAnswer;
    public final TextView tvMyAnswer;
    public final TextView tvType;
    public final TextView tvIndex;
    public final TextView tvSubject;
    public final TextView tvSubSubject;
    public final TextView tvRightAnswer;
    public final TextView tvAnalysis;
    public final TextView tvCountdown;
    /**
     * Buttons and blocks are typed as plain View, so callers can set clicks and visibility but
     * must cast for anything else.
     */
    public final View btnConfirm;
    public final View btnSubmit;
    public final View btnFinishExam;
    public final View layoutAnalysis;
    public final View layoutFavorite;
    public final ImageView ivFavorite;

    public FragmentExamPagerDetialBinding(View root) {
        super(root);
        // Any id absent from the inflated layout leaves its field null, since findViewById returns
        // null instead of throwing.
        rvOptions = root.findViewById(R.id.rvOptions);
        etAnswer = root.findViewById(R.id.etAnswer);
        tvMyAnswer = root.findViewById(R.id.tvMyAnswer);
        tvType = root.findViewById(R.id.tvType);
        tvIndex = root.findViewById(R.id.tvIndex);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvSubSubject = root.findViewById(R.id.tvSubSubject);
        tvRightAnswer = root.findViewById(R.id.tvRightAnswer);
        tvAnalysis = root.findViewById(R.id.tvAnalysis);
        tvCountdown = root.findViewById(R.id.tvCountdown);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        btnFinishExam = root.findViewById(R.id.btnFinishExam);
        layoutAnalysis = root.findViewById(R.id.layoutAnalysis);
        layoutFavorite = root.findViewById(R.id.layoutFavorite);
        ivFavorite = root.findViewById(R.id.ivFavorite);
    }
}
