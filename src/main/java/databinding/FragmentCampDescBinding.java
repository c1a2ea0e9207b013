/*
 * Binds the camp description page: a WebView, a ViewGroup named layoutBottom, and a price label
 * and a join button, both TextViews. The WebView is only found here, so loading content into it
 * and its settings belong to the owner.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_desc.
 */
public class FragmentCampDescBinding extends ViewDataBinding {
    public final WebView webView;
    public final ViewGroup layoutBottom;
    public final TextView tvPrice;
    public final TextView btnJoin;

    public FragmentCampDescBinding(View root) {
        super(root);
        webView = root.findViewById(R.id.webView);
        layoutBottom = root.findViewById(R.id.layoutBottom);
        tvPrice = root.findViewById(R.id.tvPrice);
        btnJoin = root.findViewById(R.id.btnJoin);
    }
}
