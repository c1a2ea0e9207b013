/*
 * Resolves the live-player screen's views: video_view, typed as TextView; three tab labels for
 * intro, chat and consult; and the FrameLayout fl_content. No click handling is set here, so
 * switching what fl_content shows when a tab is tapped is left to the owner.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_live_player.
 */
public class ActivityLivePlayerBinding extends ViewDataBinding {
    public final TextView videoView;
    public final TextView tabIntro;
    public final TextView tabChat;
    public final TextView tabConsult;
    public final FrameLayout flContent;

    public ActivityLivePlayerBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.video_view);
        tabIntro = root.findViewById(R.id.tab_intro);
        tabChat = root.findViewById(R.id.tab_chat);
        tabConsult = root.findViewById(R.id.tab_consult);
        flContent = root.findViewById(R.id.fl_content);
    }
}
