/*
 * Binds the video course-list page: a search field, TextViews teacherButton and yearView, a Banner
 * from the com.youth.banner library, and two RecyclerViews. The constructor only resolves these
 * views by id; all adapters, listeners and banner setup come from the owner.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;
import com.youth.banner.Banner;

/**
 * Views of layout fragment_course_list_for_video.
 */
public class FragmentCourseListBinding extends ViewDataBinding {
    public final EditText searchEdit;
    public final TextView teacherButton;
    public final TextView yearView;
    public final Banner bannerView;
    /**
     * Two separate lists, categoryList and courseList, each need their own layout manager and
     * adapter; setting one does not affect the other.
     */
    public final RecyclerView categoryList;
    public final RecyclerView courseList;

    public FragmentCourseListBinding(View root) {
        super(root);
        searchEdit = root.findViewById(R.id.searchEdit);
        teacherButton = root.findViewById(R.id.teacherButton);
        yearView = root.findViewById(R.id.yearView);
        bannerView = root.findViewById(R.id.bannerView);
        categoryList = root.findViewById(R.id.categoryList);
        courseList = root.findViewById(R.id.courseList);
    }
}
