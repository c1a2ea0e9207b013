/*
 * Holds a live player overlay's message list, its barrage list and the input panel, each found by
 * id at construction.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.view.InputPanel;

/**
 * Views of layout fragment_live_player_ad.
 */
public class FragmentLivePlayerAdBinding extends ViewDataBinding {
    public final RecyclerView rvMessage;
    /**
     * The barrage list is a second RecyclerView, separate from rvMessage, so each needs its own
     * adapter and layout manager.
     */
    public final RecyclerView rvBarrage;
    public final InputPanel inputPanel;

    public FragmentLivePlayerAdBinding(View root) {
        super(root);
        rvMessage = root.findViewById(R.id.rvMessage);
        rvBarrage = root.findViewById(R.id.rvBarrage);
        inputPanel = root.findViewById(R.id.inputPanel);
    }
}
