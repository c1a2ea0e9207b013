/*
 * Holds one question row's avatar, asker name, date, status and content texts, each found by id
 * under the row's root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout item_fragmenta_classes_qa (a question).
 */
public class ItemFragmentaClassesQaBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvContent;

    /**
     * Built once per row view; reused rows keep the same binding, so every field must be reset on
     * rebind.
     */
    public ItemFragmentaClassesQaBinding(View root) {
        super(root);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvName = root.findViewById(R.id.tvName);
        tvDate = root.findViewById(R.id.tvDate);
        tvStatus = root.findViewById(R.id.tvStatus);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
