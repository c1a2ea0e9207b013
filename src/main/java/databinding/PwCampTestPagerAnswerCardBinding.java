/*
 * Holds an answer card popup's close control and its list of answer entries, found by id at
 * construction.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout pw_camp_test_pager_answer_card.
 */
public class PwCampTestPagerAnswerCardBinding extends ViewDataBinding {
    public final View closeButton;
    public final RecyclerView answerCardList;

    public PwCampTestPagerAnswerCardBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.closeButton);
        answerCardList = root.findViewById(R.id.answerCardList);
    }
}
