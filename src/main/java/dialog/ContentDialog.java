package dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A popup showing one content view below the view it is shown at.
 */
public class ContentDialog extends PopupWindow {
    public Context hostContext;
    public View content;

    public ContentDialog(Context context, int themeResId) {
        super(context);
        hostContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setContent(View view) {
        content = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            setWidth(params.width);
            setHeight(params.height);
        }
        setContentView(view);
    }

    /** Columns of a grid content. */
    public void setSpanCount(int spanCount) {
        if (content instanceof RecyclerView && ((RecyclerView) content).getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) ((RecyclerView) content).getLayoutManager()).setSpanCount(spanCount);
        }
    }

    /** RecyclerView.HORIZONTAL (0) or VERTICAL (1) for a list content. */
    public void setOrientation(int orientation) {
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
