package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_mine.
 */
public class FragmentMineBinding extends ViewDataBinding {
    public FragmentMineBinding(View root) {
        super(root);
    }
}
