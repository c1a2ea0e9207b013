/*
 * Collects the main screen's views: one FrameLayout container and six entries, for home, qa,
 * course, my course, question bank and mine. Each entry is made of a LinearLayout, an ImageView
 * and a TextView. All nineteen views are found by id under the root in the constructor and stored
 * in final fields, so none can be replaced after construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_main.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Container for content that the owner supplies; the binding itself never adds children to it.
     */
    public final FrameLayout flContent;
    /**
     * Each entry keeps its row, icon and label as separate fields, so a caller can attach the
     * click to the row and restyle the icon and label on its own.
     */
    public final LinearLayout llHome;
    public final ImageView ivHome;
    public final TextView tvHome;
    public final LinearLayout llQa;
    public final ImageView ivQa;
    public final TextView tvQa;
    public final LinearLayout llCourse;
    public final ImageView ivCourse;
    public final TextView tvCourse;
    public final LinearLayout llMyCourse;
    public final ImageView ivMyCourse;
    public final TextView tvMyCourse;
    public final LinearLayout llQuestionBank;
    public final ImageView ivQuestionBank;
    public final TextView tvQuestionBank;
    public final LinearLayout llMine;
    public final ImageView ivMine;
    public final TextView tvMine;

    public ActivityMainBinding(View root) {
        super(root);
        // Fields follow one id scheme: llX reads ll_x, ivX reads iv_x and tvX reads tv_x. For
        // example, llMyCourse reads ll_my_course and tvQuestionBank reads tv_question_bank.
        flContent = root.findViewById(R.id.fl_content);
        llHome = root.findViewById(R.id.ll_home);
        ivHome = root.findViewById(R.id.iv_home);
        tvHome = root.findViewById(R.id.tv_home);
        llQa = root.findViewById(R.id.ll_qa);
        ivQa = root.findViewById(R.id.iv_qa);
        tvQa = root.findViewById(R.id.tv_qa);
        llCourse = root.findViewById(R.id.ll_course);
        ivCourse = root.findViewById(R.id.iv_course);
        tvCourse = root.findViewById(R.id.tv_course);
        llMyCourse = root.findViewById(R.id.ll_my_course);
        ivMyCourse = root.findViewById(R.id.iv_my_course);
        tvMyCourse = root.findViewById(R.id.tv_my_course);
        llQuestionBank = root.findViewById(R.id.ll_question_bank);
        ivQuestionBank = root.findViewById(R.id.iv_question_bank);
        tvQuestionBank = root.findViewById(R.id.tv_question_bank);
        llMine = root.findViewById(R.id.ll_mine);
        ivMine = root.findViewById(R.id.iv_mine);
        tvMine = root.findViewById(R.id.tv_mine);
    }
}
