/*
 * A ViewHolder over ViewCallbackA with two argument-free list callbacks, refresh and load-more.
 */
package app.callback;

import mvp.ViewHolder;
import ui.ViewCallbackA;

public interface ListRefreshView extends ViewHolder<ViewCallbackA>{

    void onRefresh();
    void onLoadMore();
}
