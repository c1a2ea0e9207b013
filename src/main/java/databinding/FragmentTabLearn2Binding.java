/*
 * Binds a learning tab: a pull-to-refresh wrapper around a list, a subject label with its picker
 * button, and a chat button, all found by snake_case id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_tab_learn2.
 */
public class FragmentTabLearn2Binding extends ViewDataBinding {
    /**
     * The refresh spinner must be stopped by the caller with setRefreshing(false) after loading
     * ends.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvSubject;
    public final View btnSubject;
    public final View btnChat;
    public final RecyclerView recyclerView;

    public FragmentTabLearn2Binding(View root) {
        super(root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        tvSubject = root.findViewById(R.id.tv_subject);
        btnSubject = root.findViewById(R.id.btn_subject);
        btnChat = root.findViewById(R.id.btn_chat);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
