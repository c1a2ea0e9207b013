/*
 * Resolves the camp detail page's name and date labels, two TextViews used as buttons, btnDesc and
 * btnTest, and a RecyclerView. The list stays empty until the owner gives it a layout manager and
 * an adapter.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_detail.
 */
public class FragmentCampDetailBinding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvDate;
    public final TextView btnDesc;
    public final TextView btnTest;
    public final RecyclerView recyclerView;

    public FragmentCampDetailBinding(View root) {
        super(root);
        tvName = root.findViewById(R.id.tvName);
        tvDate = root.findViewById(R.id.tvDate);
        btnDesc = root.findViewById(R.id.btnDesc);
        btnTest = root.findViewById(R.id.btnTest);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
