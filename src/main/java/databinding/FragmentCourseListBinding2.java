/*
 * Wraps a layout whose root view is itself the list, so the root is cast to RecyclerView instead
 * of being looked up by id.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_home_course.
 */
public class FragmentCourseListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentCourseListBinding2(View root) {
        super(root);
        // A root that is not a RecyclerView throws ClassCastException here.
        recyclerView = (RecyclerView) root;
    }
}
