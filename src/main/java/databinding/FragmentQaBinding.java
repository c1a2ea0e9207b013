package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_qa.
 */
public class FragmentQaBinding extends ViewDataBinding {
    public FragmentQaBinding(View root) {
        super(root);
    }
}
