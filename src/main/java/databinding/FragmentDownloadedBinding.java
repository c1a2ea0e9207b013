package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_downloaded.
 */
public class FragmentDownloadedBinding extends ViewDataBinding {
    public FragmentDownloadedBinding(View root) {
        super(root);
    }
}
