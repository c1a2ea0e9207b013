/*
 * Holds a live player chat panel's message list and input panel, each found by id when the binding
 * is built.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.view.InputPanel;

/**
 * Views of layout fragment_camp_chat (tagged LiveChatBinding): the live player's chat panel.
 */
public class LiveChatBinding extends ViewDataBinding {
    public final RecyclerView rvMessage;
    public final InputPanel inputPanel;

    public LiveChatBinding(View root) {
        super(root);
        rvMessage = root.findViewById(R.id.rvMessage);
        inputPanel = root.findViewById(R.id.inputPanel);
    }
}
