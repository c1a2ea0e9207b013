/*
 * Holds the course-list screen's views: an image view, a search field and its search label, three
 * labels named classtype, mainteacher and sequence, a count label, and a list inside a
 * SwipeRefreshLayout. The constructor finds each view by id under the given root exactly once. A
 * missing id leaves that field null. A view of another class under an id makes the generic
 * findViewById assignment throw ClassCastException while the binding is being built.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_course_list.
 */
public class ActivityCourseListBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final TextView classtype;
    public final TextView mainteacher;
    public final TextView sequence;
    public final TextView tvCount;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ActivityCourseListBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        etSearch = root.findViewById(R.id.etSearch);
        tvSearch = root.findViewById(R.id.tvSearch);
        classtype = root.findViewById(R.id.classtype);
        mainteacher = root.findViewById(R.id.mainteacher);
        sequence = root.findViewById(R.id.sequence);
        tvCount = root.findViewById(R.id.tvCount);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
