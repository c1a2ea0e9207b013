package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_blank (a screen whose content comes later).
 */
public class ActivityBlankBinding extends ViewDataBinding {
    public ActivityBlankBinding(View root) {
        super(root);
    }
}
