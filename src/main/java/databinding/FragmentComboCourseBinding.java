/*
 * Binds the combo course sub-course page: two plain Views, layoutCategory and layoutClassName;
 * TextViews for the category and the class name; and a RecyclerView for courses. Because the two
 * layouts are plain Views, only generic calls such as visibility or clicks apply to them without a
 * cast. Nothing is configured here, so the list shows nothing until the owner sets its layout
 * manager and adapter.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_combo_course_sub_course.
 */
public class FragmentComboCourseBinding extends ViewDataBinding {
    public final View layoutCategory;
    public final View layoutClassName;
    public final TextView tvCategory;
    public final TextView tvClassName;
    public final RecyclerView recyclerView;

    public FragmentComboCourseBinding(View root) {
        super(root);
        layoutCategory = root.findViewById(R.id.layoutCategory);
        layoutClassName = root.findViewById(R.id.layoutClassName);
        tvCategory = root.findViewById(R.id.tvCategory);
        tvClassName = root.findViewById(R.id.tvClassName);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
