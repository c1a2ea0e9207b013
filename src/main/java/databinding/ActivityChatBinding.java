package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_chat.
 */
public class ActivityChatBinding extends ViewDataBinding {
    public ActivityChatBinding(View root) {
        super(root);
    }
}
