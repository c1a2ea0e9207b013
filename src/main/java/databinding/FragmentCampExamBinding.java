/*
 * Keeps only the root of the camp exam layout; no child view is looked up, so callers go through
 * getRoot().
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_exam.
 */
public class FragmentCampExamBinding extends ViewDataBinding {

    public FragmentCampExamBinding(View root) {
        super(root);
    }
}
