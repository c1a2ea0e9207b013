/*
 * Looks up the web screen's WebView by id. Loading pages and changing its settings are left to the
 * owner.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_web.
 */
public class ActivityWebBinding extends ViewDataBinding {
    public final WebView webView;

    public ActivityWebBinding(View root) {
        super(root);
        webView = root.findViewById(R.id.webView);
    }
}
