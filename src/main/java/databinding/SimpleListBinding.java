package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout simple_list: the root is the list.
 */
public class SimpleListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public SimpleListBinding(View root) {
        super(root);
        recyclerView = (RecyclerView) root;
    }
}
