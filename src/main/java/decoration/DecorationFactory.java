/*
 * Builds RecyclerView dividers that draw a solid line under each row. Builder collects an optional
 * colour and height, and build() turns them into a Divider, falling back to the app's divider
 * colour and a density-based height. Divider reserves that height below each row in getItemOffsets
 * and paints a rectangle into the reserved strip in onDraw.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.education.qihuivideo.R;

/**
 * Makes the list dividers: a thin line under every row.
 */
public class DecorationFactory {

    /**
     * Calls to color and size may come in any order before build(); each build() returns a new
     * Divider from the current settings.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public RecyclerView.ItemDecoration build() {
            int color = context.getResources().getColor(R.color.divider);
            // The default height is half the density in pixels, rounded, with a floor of one:
            // density 3.0 gives round(1.5) = 2 px, and density 0.75 gives round(0.375) = 0, raised
            // to 1 px.
            int size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
            // A value of 0 means unset, so color(0), which is fully transparent black, still gets
            // the default colour.
            return new Divider(colorRes != 0 ? colorOf(colorRes) : color, sizeRes != 0 ? context.getResources().getDimensionPixelSize(sizeRes) : size);
        }

        private int colorRes;
        private int sizeRes;

        /** The line's colour: a colour resource or a colour value (#AARRGGBB). */
        public Builder color(int color) {
            colorRes = color;
            return this;
        }

        /** The line's height: a dimension resource. */
        public Builder size(int dimenRes) {
            sizeRes = dimenRes;
            return this;
        }

        private int colorOf(int color) {
            // Android app resource ids start with the 0x7f package byte, so 0x7f060012 is looked
            // up as a resource while 0xFF333333 is used as it is. A colour value whose alpha byte
            // is 0x7f would take the resource path too, so pass such colours as resources.
            return (color >>> 24) == 0x7f ? context.getResources().getColor(color) : color;
        }
    }

    /** A line of the given colour and height below each row. */
    private static class Divider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int size;

        Divider(int color, int size) {
            this.size = size;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reserving size pixels below each child gives onDraw an empty strip to paint in, so
            // the line does not overlap row content.
            outRect.set(0, 0, 0, size);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Adding bottomMargin starts the line below the child's margin, which is where
                // getItemOffsets placed its reserved strip.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawRect(left, top, right, top + size, paint);
            }
        }
    }
}
