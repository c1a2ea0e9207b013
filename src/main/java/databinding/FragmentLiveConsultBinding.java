/*
 * Binds a live consult panel: a course card (cover, name, price and a send button), a message list
 * and an input panel. Each view is found by its snake_case id when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.view.InputPanel;

/**
 * Views of layout fragment_live_consult.
 */
public class FragmentLiveConsultBinding extends ViewDataBinding {
    public final View layoutCourse;
    public final ImageView ivCover;
    public final TextView tvName;
    public final TextView tvPrice;
    public final View btnSendCourse;
    public final RecyclerView recyclerView;
    /**
     * InputPanel is the app's own view type; findViewById's generic return lets it be assigned
     * without an explicit cast.
     */
    public final InputPanel inputPanel;

    public FragmentLiveConsultBinding(View root) {
        super(root);
        layoutCourse = root.findViewById(R.id.layout_course);
        ivCover = root.findViewById(R.id.iv_cover);
        tvName = root.findViewById(R.id.tv_name);
        tvPrice = root.findViewById(R.id.tv_price);
        btnSendCourse = root.findViewById(R.id.btn_send_course);
        recyclerView = root.findViewById(R.id.recycler_view);
        inputPanel = root.findViewById(R.id.input_panel);
    }
}
