/*
 * Finds the chat screen's message list and input panel in the given root once at construction, so
 * later code reads them from fields instead of searching again.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.view.InputPanel;

/**
 * Views of layout activity_chat.
 */
public class ActivityChatBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final InputPanel inputPanel;

    public ActivityChatBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        inputPanel = root.findViewById(R.id.input_panel);
    }
}
