package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_live_player.
 */
public class ActivityLivePlayerBinding extends ViewDataBinding {
    public final TextView videoView;

    public ActivityLivePlayerBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.video_view);
    }
}
