/*
 * Looks up the article page's title and content TextViews by id. Filling in the text is left to
 * the owner.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_article.
 */
public class FragmentCampArticleBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvContent;

    public FragmentCampArticleBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
