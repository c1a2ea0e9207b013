/*
 * Binds a screen with a title bar, wrapped in a nested binding, and a fl_content view kept as a
 * plain View. The owner fills that view with the actual list.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_simple_list.
 */
public class ActivitySimpleListBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final View flContent;

    public ActivitySimpleListBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        flContent = root.findViewById(R.id.fl_content);
    }
}
