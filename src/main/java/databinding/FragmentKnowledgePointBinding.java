/*
 * Binds a knowledge point screen: a title, a mastered count, a total count and a list. Each text
 * is reached through two fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_knowledge_point.
 */
public class FragmentKnowledgePointBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView titleText;
    public final TextView tvGraspCount;
    public final TextView graspCountText;
    public final TextView tvTotalCount;
    public final TextView totalCountText;
    public final RecyclerView recyclerView;

    public FragmentKnowledgePointBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        // titleText looks up the same id as tvTitle, so both fields name one TextView; the same
        // holds for graspCountText and tvGraspCount, and for totalCountText and tvTotalCount. Text
        // set through either field of a pair changes the same view.
        titleText = root.findViewById(R.id.tvTitle);
        tvGraspCount = root.findViewById(R.id.tvGraspCount);
        graspCountText = root.findViewById(R.id.tvGraspCount);
        tvTotalCount = root.findViewById(R.id.tvTotalCount);
        totalCountText = root.findViewById(R.id.tvTotalCount);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
