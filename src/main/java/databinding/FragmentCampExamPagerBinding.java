/*
 * Binds the exam pager page: error and loading views, a ViewPager2 of questions, and four action
 * views for the answer card, marking unanswered questions, submitting, and an extra action. Only
 * submitButton is a TextView, so it is the one action whose text can change without a cast.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_exam_pager.
 */
public class FragmentCampExamPagerBinding extends ViewDataBinding {
    /**
     * Plain Views: without a cast only generic calls such as visibility changes apply, which suits
     * state placeholders shown or hidden by the owner.
     */
    public final View errorView;
    public final View loadingView;
    public final ViewPager2 questionPager;
    public final View answerCardButton;
    public final View markUnansweredButton;
    public final TextView submitButton;
    public final View extraButton;

    public FragmentCampExamPagerBinding(View root) {
        super(root);
        errorView = root.findViewById(R.id.errorView);
        loadingView = root.findViewById(R.id.loadingView);
        questionPager = root.findViewById(R.id.questionPager);
        answerCardButton = root.findViewById(R.id.answerCardButton);
        markUnansweredButton = root.findViewById(R.id.markUnansweredButton);
        submitButton = root.findViewById(R.id.submitButton);
        extraButton = root.findViewById(R.id.extraButton);
    }
}
