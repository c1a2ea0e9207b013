/*
 * Binds the camp course page: a cover image, a name label, and a play control kept as a plain View
 * so that any clickable view class fits that id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_course.
 */
public class FragmentCampCourseBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final TextView tvName;
    public final View btnPlay;

    public FragmentCampCourseBinding(View root) {
        super(root);
        ivCover = root.findViewById(R.id.ivCover);
        tvName = root.findViewById(R.id.tvName);
        btnPlay = root.findViewById(R.id.btnPlay);
    }
}
