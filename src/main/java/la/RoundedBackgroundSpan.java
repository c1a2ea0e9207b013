/*
 * Replaces a run of text with a rounded box that has a fill, a border and white text inside.
 * getSize sets the width the layout reserves for the run. draw paints the box across that width
 * and the full line height, then puts the text inside it. The shared Paint's colour and style are
 * restored afterwards.
 */
package la;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A label drawn in white on a rounded box: padding (px) around the text, the box's fill and
 * border colours and its corner radius (px).
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    public final int padding, backgroundColor, borderColor, radius;

    public RoundedBackgroundSpan(int padding, int backgroundColor, int borderColor, int radius) {
        this.padding = padding;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width = measured text + padding on both sides + radius on both sides. For example, 40 px
        // of text with padding 4 and radius 6 gives 40 + 8 + 12 = 60 px. The font metrics are left
        // unchanged, so the line height is not affected.
        return Math.round(paint.measureText(text, start, end)) + 2 * padding + 2 * radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The Paint is shared with the rest of the text, so its colour and style are saved here
        // and restored at the end.
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        // The box runs from top to bottom of the line and uses the same width that getSize
        // reserved.
        RectF box = new RectF(x, top, x + getSize(paint, text, start, end, null), bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(box, radius, radius, paint);
        // The border is a stroke drawn over the filled box, so both use the same rectangle and
        // corner radius.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawRoundRect(box, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The text starts padding + radius in from the left edge, which is 10 px for padding 4 and
        // radius 6, and sits on the line's baseline y.
        canvas.drawText(text, start, end, x + padding + radius, y, paint);
        paint.setColor(color);
        paint.setStyle(style);
    }
}
