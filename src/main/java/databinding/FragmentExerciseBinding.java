/*
 * Holds four text views of an exercise menu, each found by its own id under the root when the
 * binding is built.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_home_exercise.
 */
public class FragmentExerciseBinding extends ViewDataBinding {
    public final TextView zjlx;
    public final TextView mnst;
    public final TextView mryl;
    public final TextView yct;

    public FragmentExerciseBinding(View root) {
        super(root);
        // The field names match the layout ids exactly, so renaming an id in the layout means
        // renaming it here too.
        zjlx = root.findViewById(R.id.zjlx);
        mnst = root.findViewById(R.id.mnst);
        mryl = root.findViewById(R.id.mryl);
        yct = root.findViewById(R.id.yct);
    }
}
