/*
 * Binds a course header: cover image, tag, name, teacher, update note, status, a progress text and
 * a progress bar, each found by id when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout header_fragment_classes_course.
 */
public class HeaderClassesCourseBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final TextView tvTag;
    public final TextView tvName;
    public final TextView tvTeacher;
    public final TextView tvUpdate;
    public final TextView tvStatus;
    public final TextView tvProgress;
    public final ProgressBar progressBar;

    public HeaderClassesCourseBinding(View root) {
        super(root);
        ivCover = root.findViewById(R.id.ivCover);
        tvTag = root.findViewById(R.id.tvTag);
        tvName = root.findViewById(R.id.tvName);
        tvTeacher = root.findViewById(R.id.tvTeacher);
        tvUpdate = root.findViewById(R.id.tvUpdate);
        tvStatus = root.findViewById(R.id.tvStatus);
        // progressBar and tvProgress are separate views, so both must be updated when progress
        // changes.
        tvProgress = root.findViewById(R.id.tvProgress);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
