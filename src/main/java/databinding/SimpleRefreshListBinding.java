/*
 * Holds a pull-to-refresh wrapper and the list inside it, each found by snake_case id when the
 * binding is built.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.education.qihuivideo.R;

/**
 * Views of layout simple_refresh_list.
 */
public class SimpleRefreshListBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public SimpleRefreshListBinding(View root) {
        super(root);
        // If refresh_layout is the root itself, findViewById still finds it, because a view
        // matches its own id.
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
