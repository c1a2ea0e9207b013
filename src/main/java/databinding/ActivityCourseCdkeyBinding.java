/*
 * Resolves each child of the course cdkey screen by id once, in the constructor, and exposes the
 * results as final fields. The title bar is found as one view and then wrapped in its own
 * TitleBarBinding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_course_cdkey.
 */
public class ActivityCourseCdkeyBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final EditText etCode;
    public final View btnExchange;
    public final View flContent;

    public ActivityCourseCdkeyBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        etCode = root.findViewById(R.id.et_code);
        btnExchange = root.findViewById(R.id.btn_exchange);
        flContent = root.findViewById(R.id.fl_content);
    }
}
