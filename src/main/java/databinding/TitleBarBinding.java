/*
 * Holds a title bar's Toolbar and its centred title text, each found by snake_case id at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout title_bar.
 */
public class TitleBarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;

    public TitleBarBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
