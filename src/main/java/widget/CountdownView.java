package widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A "send code" button that starts its own 60 s countdown when tapped (before its click listener
 * runs) and stays disabled until it ends; reset() ends it at once, for a send that was refused.
 */
public class CountdownView extends AppCompatTextView {
    private static final int SECONDS = 60;
    private CharSequence normalText;
    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (timer == null) start();
        return super.performClick();
    }

    private void start() {
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long left) {
                setText(String.format("%ds重试", (left + 999) / 1000));
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void reset() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
