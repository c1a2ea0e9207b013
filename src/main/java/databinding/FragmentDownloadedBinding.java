/*
 * Holds the single list view of its layout, found by id under the given root once, when the
 * binding is built.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_downloaded.
 */
public class FragmentDownloadedBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentDownloadedBinding(View root) {
        super(root);
        // findViewById returns null if the root has no view with this id, leaving the field null.
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
