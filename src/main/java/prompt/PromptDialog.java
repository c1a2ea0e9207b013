/*
 * A fluent prompt dialog. The constructor inflates dialog_prompt, finds its three text views and
 * wires both button clicks once. The setters only change text, visibility and the listener fields,
 * and the clicks read those fields at tap time, so the setters may be called before or after show
 * and in any order.
 */
package prompt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.education.qihuivideo.R;

/**
 * A prompt with a title and up to two buttons; the type (normal, error, success, warning) colours
 * the title. Cancel closes it; confirm calls its listener, or closes it when there is none.
 */
public class PromptDialog extends Dialog {
    public static final int NORMAL = 0;
    public static final int ERROR = 1;
    public static final int SUCCESS = 2;
    public static final int WARNING = 3;
    /**
     * Indexed by the type constants above, so NORMAL to WARNING map in order to these four
     * colours. Any other type throws ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final int[] TYPE_COLORS = {R.color.text_black, R.color.text_red, R.color.seagreen, R.color.orange};

    public interface OnClickListener {
        void onClick(PromptDialog dialog);
    }

    private final TextView titleText;
    private final TextView cancelText;
    private final TextView confirmText;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;

    public PromptDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_prompt);
        titleText = findViewById(R.id.tv_prompt_title);
        cancelText = findViewById(R.id.tv_prompt_cancel);
        confirmText = findViewById(R.id.tv_prompt_confirm);
        titleText.setTextColor(context.getResources().getColor(TYPE_COLORS[type]));
        // Without a listener, cancel is used rather than dismiss, so an OnCancelListener set on
        // the Dialog also fires. Confirm without a listener only dismisses.
        cancelText.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(this);
            else cancel();
        });
        confirmText.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(this);
            else dismiss();
        });
    }

    public PromptDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    /**
     * This is the only place that makes the cancel button visible, and no setter hides it again.
     */
    public PromptDialog setCancelText(String text) {
        cancelText.setText(text);
        cancelText.setVisibility(View.VISIBLE);
        return this;
    }

    public PromptDialog setConfirmText(String text) {
        confirmText.setText(text);
        return this;
    }

    public PromptDialog setConfirmClickListener(OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /** Cancel calls this listener instead of closing. */
    public PromptDialog setCancelClickListener(OnClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
