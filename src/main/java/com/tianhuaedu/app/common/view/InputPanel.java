/*
 * Inflates its own layout into this vertical LinearLayout and wires each control to one
 * PanelListener; the listener's default no-op methods let a screen override only the calls it
 * uses. The send button hands over the field's text and then clears the field. The add button
 * opens or closes the function grid, and focus changes on the text field are reported as shown or
 * hidden. Grid entries come from setFuncData, and taps on them go to the adapter listener given
 * through setOnItemClickListener, not to PanelListener. The visibility setters let a screen hide
 * the buttons it does not use.
 */
package com.tianhuaedu.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.ChatFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input bar: text with a send button, the barrage and chat-list toggles, the reward and
 * add buttons, and a function panel (grid of ChatFunc) that the add button opens.
 */
public class InputPanel extends LinearLayout {

    /** What the bar reports; a screen overrides the calls it uses. */
    public interface PanelListener {
        /**
         * Receives the field's text exactly as typed, which may be empty; the field is cleared
         * only after this returns.
         */
        default void onSend(String text) {
        }

        default void onBarrageClick(View v) {
        }

        default void onChatListClick() {
        }

        default void onRewardClick() {
        }

        default void onAddClick() {
        }

        default void onPanelOpen() {
        }

        default void onShow() {
        }

        default void onHide() {
        }

        default void onViewClick(View v) {
        }
    }

    private final EditText etContent;
    private final View ivBarrage;
    private final View ivChatList;
    private final View ivReward;
    private final View ivAdd;
    private final RecyclerView rvFunc;
    private final BaseQuickAdapter<ChatFunc, BaseViewHolder> funcAdapter;
    /**
     * Starts as a listener that keeps every default, so each click handler can call it without a
     * null check before setPanelListener runs.
     */
    private PanelListener panelListener = new PanelListener() {
    };

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Passing true attaches the inflated views to this panel, which is why the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_input_panel, this, true);
        etContent = findViewById(R.id.etContent);
        ivBarrage = findViewById(R.id.ivBarrage);
        ivChatList = findViewById(R.id.ivChatList);
        ivReward = findViewById(R.id.ivReward);
        ivAdd = findViewById(R.id.ivAdd);
        rvFunc = findViewById(R.id.rvFunc);
        // The function grid shows four entries per row.
        rvFunc.setLayoutManager(new GridLayoutManager(context, 4));
        // Starts with an empty list, so the grid stays empty until setFuncData supplies entries.
        funcAdapter = new BaseQuickAdapter<ChatFunc, BaseViewHolder>(R.layout.item_chat_func, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ChatFunc item) {
                helper.setText(R.id.tvText, item.getName()).setImageResource(R.id.ivIcon, item.getIcon());
            }
        };
        rvFunc.setAdapter(funcAdapter);
        findViewById(R.id.btnSend).setOnClickListener(v -> {
            // onSend runs before the field is cleared, so the listener still gets the text;
            // nothing here filters empty text.
            panelListener.onSend(etContent.getText().toString());
            etContent.setText("");
        });
        ivBarrage.setOnClickListener(v -> panelListener.onBarrageClick(v));
        ivChatList.setOnClickListener(v -> panelListener.onChatListClick());
        ivReward.setOnClickListener(v -> panelListener.onRewardClick());
        ivAdd.setOnClickListener(v -> {
            // Toggle: a grid that is GONE or INVISIBLE opens, and a VISIBLE one closes to GONE.
            // onPanelOpen fires only when the grid opens, while onAddClick fires on every tap,
            // after the toggle.
            boolean open = rvFunc.getVisibility() != VISIBLE;
            rvFunc.setVisibility(open ? VISIBLE : GONE);
            if (open) panelListener.onPanelOpen();
            panelListener.onAddClick();
        });
        // Gaining focus reports onShow and losing it reports onHide, each time the focus changes.
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) panelListener.onShow();
            else panelListener.onHide();
        });
    }

    public void setFuncData(List<ChatFunc> funcs) {
        // Replaces the grid's whole list rather than adding to it.
        funcAdapter.setNewData(funcs);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        funcAdapter.setOnItemClickListener(listener);
    }

    /**
     * The listener must not be null, because every handler calls it without a check.
     */
    public void setPanelListener(PanelListener listener) {
        panelListener = listener;
    }

    /**
     * Takes a View visibility constant such as View.GONE; ActivityChat hides all four buttons this
     * way.
     */
    public void setBarrageVisiable(int visibility) {
        ivBarrage.setVisibility(visibility);
    }

    public void setChatListVisiable(int visibility) {
        ivChatList.setVisibility(visibility);
    }

    public void setRewardVisiable(int visibility) {
        ivReward.setVisibility(visibility);
    }

    public void setAddViewVisiable(int visibility) {
        ivAdd.setVisibility(visibility);
    }
}
