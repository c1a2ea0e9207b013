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

    public static class Builder {
        private final Context context;
        private int sizeRes;
        private int colorRes;

        public Builder(Context context) {
            this.context = context;
        }

        /** The line's height, a dimension resource. */
        public Builder size(int sizeRes) {
            this.sizeRes = sizeRes;
            return this;
        }

        /** The line's colour, a colour resource. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            int color = context.getResources().getColor(colorRes != 0 ? colorRes : R.color.divider);
            int size = sizeRes != 0 ? context.getResources().getDimensionPixelSize(sizeRes)
                    : Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
            return new Divider(color, size);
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
            outRect.set(0, 0, 0, size);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawRect(left, top, right, top + size, paint);
            }
        }
    }
}
