/*
 * Looks up the player screen's single view, id video_view, and keeps it in a final field typed as
 * TextView, so callers get TextView methods without a cast.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_course_player.
 */
public class ActivityCoursePlayerBinding extends ViewDataBinding {
    public final TextView videoView;

    public ActivityCoursePlayerBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.video_view);
    }
}
