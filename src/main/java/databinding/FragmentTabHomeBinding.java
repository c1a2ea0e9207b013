package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_tab_home.
 */
public class FragmentTabHomeBinding extends ViewDataBinding {
    public FragmentTabHomeBinding(View root) {
        super(root);
    }
}
