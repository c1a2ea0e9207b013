package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_user_login.
 */
public class ActivityUserLoginBinding extends ViewDataBinding {
    public ActivityUserLoginBinding(View root) {
        super(root);
    }
}
