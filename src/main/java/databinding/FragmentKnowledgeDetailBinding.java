/*
 * Holds a title text, a mastery text and a start button of a knowledge detail screen, each found
 * by id at construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_knowledge_detail.
 */
public class FragmentKnowledgeDetailBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvGrasp;
    public final View btnStart;

    public FragmentKnowledgeDetailBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvGrasp = root.findViewById(R.id.tvGrasp);
        // btnStart is a plain View, so any clickable view type in the layout works.
        btnStart = root.findViewById(R.id.btnStart);
    }
}
