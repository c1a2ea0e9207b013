package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_downloading.
 */
public class FragmentDownloadingBinding extends ViewDataBinding {
    public FragmentDownloadingBinding(View root) {
        super(root);
    }
}
