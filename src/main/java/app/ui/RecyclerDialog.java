/*
 * Dialog whose content is a RecyclerView built in code around the adapter given to the
 * constructor. Either add method creates the list, chooses a vertical or grid layout, pads it by
 * 15 dp on each side, and hands it to ContentDialog through setContent. The view itself is created
 * with hostContext, while the layout managers use the constructor context.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.util.BannerUtils;

import dialog.ContentDialog;
import display.DensityUtils;

/**
 * desc   : 内容为 RecyclerView 的弹窗
 */
public class RecyclerDialog extends ContentDialog {

    public Context context;
    public BaseQuickAdapter adapter;

    public RecyclerDialog(Context context, int themeResId, BaseQuickAdapter adapter) {
        super(context, themeResId);
        this.adapter = adapter;
        this.context = context;

    }

    /**
     * gravity 为 1 时为纵向列表，否则按指定列数网格排列
     */
    public void addRecyclerViewWithColumns(int width, int height, int gravity, int landscapeCloums) {
        RecyclerView recyclerView = new RecyclerView(hostContext);
        FrameLayout.LayoutParams frameParams;
        // In list mode the width is fixed at 100 dp; the width argument applies only to grid mode.
        // Height is wrap content in both modes of this method.
        if (gravity == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            frameParams = new FrameLayout.LayoutParams(
                    DensityUtils.dip2px(context, 100), ViewGroup.LayoutParams.WRAP_CONTENT
                    );

        } else {
            // landscapeCloums is the span count, so 4 lays items out four per row;
            // GridLayoutManager requires it to be at least 1.
            recyclerView.setLayoutManager(new GridLayoutManager(context, landscapeCloums));
            frameParams = new FrameLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        recyclerView.setPadding(BannerUtils.dp2px(15.0F),
                BannerUtils.dp2px(15.0F),
                BannerUtils.dp2px(15.0F),
                BannerUtils.dp2px(15.0F)
        );
        recyclerView.setLayoutParams(frameParams);
        recyclerView.setAdapter(adapter);
        setContent(recyclerView);

    }


    /**
     * gravity 为 1 时为纵向列表，否则为三列网格
     */
    public void addRecyclerView(int width, int height, int gravity) {
        RecyclerView recyclerView = new RecyclerView(hostContext);
        FrameLayout.LayoutParams frameParams;
        if (gravity == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Unlike addRecyclerViewWithColumns, both modes here use the caller's width and height
            // unchanged; only the layout manager differs, and the grid is fixed at three columns.
            frameParams = new FrameLayout.LayoutParams(width, height);

        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            frameParams = new FrameLayout.LayoutParams(width, height );
        }

        recyclerView.setPadding(BannerUtils.dp2px(15.0F),
                BannerUtils.dp2px(15.0F),
                BannerUtils.dp2px(15.0F),
                BannerUtils.dp2px(15.0F)
        );


        recyclerView.setLayoutParams(frameParams);
        recyclerView.setAdapter(adapter);
        setContent(recyclerView);

    }

}
