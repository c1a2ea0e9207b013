/*
 * Link movement method that consumes taps landing on spans of spanType. It records the finger
 * position on down. On up, if the finger moved under 10 pixels on both axes, it finds the
 * character under the finger and returns true without calling LinkMovementMethod when a matching
 * span covers it. Every other event goes to LinkMovementMethod.
 */
package app.ui;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * desc   : 内携段落点击
 */
public class SpanClickMovement extends LinkMovementMethod {
    /**
     * The down coordinates persist between events so the up handler can compare against them. For
     * example, down at (100, 40) and up at (106, 45) differ by 6 and 5, which counts as a tap.
     */
    public int upX,downX,upY,downY;
    public Handler handler = null;
    public Class spanType = null;

    public SpanClickMovement() {

    }



    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            downX = (int) event.getX();
            downY = (int) event.getY();
        }

        if (action == MotionEvent.ACTION_UP) {
            upX = (int) event.getX();
            upY = (int) event.getY();
            if (Math.abs(downX-upX)<10&&Math.abs(downY-upY)<10){
                // 换算成文字内容坐标后取点击位置的字符偏移
                upX -= widget.getTotalPaddingLeft();
                upY -= widget.getTotalPaddingTop();

                upX += widget.getScrollX();
                upY += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(upY);
                int off = layout.getOffsetForHorizontal(line, upX);
                Object[] spans =  buffer.getSpans(off, off,spanType);
                if (spans.length!=0){
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    public boolean onKeyUp(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
        return false;
    }

}
