/*
 * Binds four TextViews found by the ids zjlx, lnzt, mjst and mryl and stores each under the same
 * name as its id. Any click or text setup is done by the owner.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_classes_info_exam.
 */
public class ClassesInfoExamBinding extends ViewDataBinding {
    public final TextView zjlx;
    public final TextView lnzt;
    public final TextView mjst;
    public final TextView mryl;

    public ClassesInfoExamBinding(View root) {
        super(root);
        zjlx = root.findViewById(R.id.zjlx);
        lnzt = root.findViewById(R.id.lnzt);
        mjst = root.findViewById(R.id.mjst);
        mryl = root.findViewById(R.id.mryl);
    }
}
