package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A dialog that shows one content view, as a drop-down below a view. The second constructor
 * argument is the caller's list orientation, not a theme.
 */
public class ContentDialog extends Dialog {
    public Context hostContext;
    public int orientation;
    public int gravity = Gravity.CENTER_HORIZONTAL;
    public int animStyle;
    public int mode;
    public int style;
    public FrameLayout container;

    public ContentDialog(Context context, int orientation) {
        super(context);
        this.hostContext = context;
        this.orientation = orientation;
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFFFFFFFF);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(container);
        setCanceledOnTouchOutside(true);
    }

    public void setContent(View content) {
        container.removeAllViews();
        container.addView(content);
    }

    /** Where the content sits across the drop-down (Gravity.LEFT, CENTER_HORIZONTAL...). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** 0: no animation; otherwise the drop-down fades in and out. */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    /** Kept for the caller; the drop-down looks the same in every mode and style. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /** Shows the content just below the anchor, across the screen's width. */
    public void showAsDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.TOP | gravity);
        window.setWindowAnimations(animStyle == 0 ? 0 : android.R.style.Animation_Dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = location[1] + anchor.getHeight();
        window.setAttributes(params);
        show();
    }

    /** Columns of a grid content. */
    public void setSpanCount(int spanCount) {
        View content = container.getChildAt(0);
        if (content instanceof RecyclerView && ((RecyclerView) content).getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) ((RecyclerView) content).getLayoutManager()).setSpanCount(spanCount);
        }
    }

    /** RecyclerView.HORIZONTAL (0) or VERTICAL (1) for a list content. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        View content = container.getChildAt(0);
        if (content instanceof RecyclerView && ((RecyclerView) content).getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) ((RecyclerView) content).getLayoutManager()).setOrientation(orientation);
        }
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }

    public void close() {
        dismiss();
    }
}
