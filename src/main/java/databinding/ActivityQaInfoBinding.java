/*
 * Resolves the question-detail screen: a title bar, a question block, a follow button, a reply
 * list, and a reply field with its send button. Each is found by id under the root once, in the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_qa_info.
 */
public class ActivityQaInfoBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final ItemFragmentaClassesQaBinding layoutQuestion;
    public final TextView btnFollow;
    public final RecyclerView rvReply;
    public final EditText etReply;
    public final TextView btnSend;

    public ActivityQaInfoBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        // The question block at layout_question is wrapped in an ItemFragmentaClassesQaBinding, so
        // its inner views are reached through that nested object rather than through this class.
        layoutQuestion = new ItemFragmentaClassesQaBinding(root.findViewById(R.id.layout_question));
        btnFollow = root.findViewById(R.id.btn_follow);
        rvReply = root.findViewById(R.id.rv_reply);
        etReply = root.findViewById(R.id.et_reply);
        btnSend = root.findViewById(R.id.btn_send);
    }
}
