package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_live_player.
 */
public class ActivityLivePlayerBinding extends ViewDataBinding {
    public ActivityLivePlayerBinding(View root) {
        super(root);
    }
}
