// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter on androidx RecyclerView.
// Adapter positions: [header layout][items...][load-more footer]; while the data is empty and an
// empty view is set: [header layout, if setHeaderAndEmpty(true)][empty view]. Click listeners get
// the item's position in getData().
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111;
    public static final int LOADING_VIEW = 0x222;
    public static final int EMPTY_VIEW = 0x555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loading;
    private boolean fullPageOnly;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data != null ? data : new ArrayList<T>();
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at this position of getData(), or null. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data (kept by reference) and re-arms load-more. */
    public void setNewData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            nextLoadEnable = true;
            loading = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        if (mData.size() == 1) notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> items) {
        mData.addAll(position, items);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), items.size());
        if (mData.size() == items.size()) notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> items) {
        mData.addAll(items);
        notifyItemRangeInserted(mData.size() - items.size() + getHeaderLayoutCount(), items.size());
        if (mData.size() == items.size()) notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        if (mData.isEmpty()) notifyDataSetChanged();
        else notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    /** Remembers the RecyclerView (for setEmptyView(int), getViewByPosition) and sets itself as its adapter. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding a second time just replaces the stored RecyclerView in this stub, whereas the
        // library throws a RuntimeException on a second bindToRecyclerView.
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        recyclerView.setAdapter(this);
    }

    /** A view of the row at this adapter position, if that row is laid out. */
    public View getViewByPosition(int position, int viewId) {
        // With no RecyclerView this stub returns null, whereas the library throws a
        // RuntimeException asking for bindToRecyclerView first.
        if (recyclerView == null) return null;
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        return holder != null ? holder.getView(viewId) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- header and empty view ----

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(detach(header));
        notifyDataSetChanged();
    }

    /** 1 while there is a header, else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** Whether the header stays above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    /** Inflates the layout against the bound RecyclerView (bindToRecyclerView or setOnLoadMoreListener first). */
    public void setEmptyView(int layoutResId) {
        if (recyclerView == null) {
            throw new IllegalStateException("setEmptyView(int) needs a RecyclerView: call bindToRecyclerView first");
        }
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    /** The view shown instead of the items while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams own = emptyView.getLayoutParams();
            if (own != null) {
                lp.width = own.width;
                lp.height = own.height;
            }
            emptyLayout.setLayoutParams(lp);
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(detach(emptyView));
        notifyDataSetChanged();
    }

    /** The container of the empty view, or null. */
    public View getEmptyView() {
        return emptyLayout;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    // ---- load more ----

    /** Shows the load-more footer below a non-empty list; binding it calls the listener once. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
            mContext = recyclerView.getContext();
        }
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    /** The page asked for arrived: the footer may ask for the next one. */
    public void loadMoreComplete() {
        if (loadMoreCount() == 0) return;
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getHeaderLayoutCount() + mData.size());
    }

    /** The page asked for failed: the footer shows its fail view; tapping it asks again. */
    public void loadMoreFail() {
        if (loadMoreCount() == 0) return;
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getHeaderLayoutCount() + mData.size());
    }

    /** Whether a next page has been asked for and not yet answered. */
    public boolean isLoading() {
        return loading;
    }

    /** No more pages: the footer shows its end view and asks for nothing more. */
    public void loadMoreEnd() {
        if (loadMoreCount() == 0) return;
        loading = false;
        nextLoadEnable = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyItemChanged(getHeaderLayoutCount() + mData.size());
    }

    /**
     * From now on a list that does not fill the RecyclerView (cannot scroll) asks for no next page:
     * its footer is dropped until the next setNewData.
     */
    public void disableLoadMoreIfNotFullPage() {
        // Only a flag is set here, and each later load request checks canScrollVertically in both
        // directions. The library checks once, at the call: it turns load-more off and turns it
        // back on shortly after if the list fills the screen.
        fullPageOnly = true;
    }

    private int loadMoreCount() {
        return loadMoreListener != null && loadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    private void autoLoadMore() {
        if (!nextLoadEnable || loading || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        loading = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        final RequestLoadMoreListener listener = loadMoreListener;
        // This stub posts the request to the main looper even without a RecyclerView, whereas the
        // library posts through the RecyclerView when there is one and otherwise calls the
        // listener directly.
        new Handler(Looper.getMainLooper()).post(() -> {
            RecyclerView rv = recyclerView;
            if (fullPageOnly && rv != null && !rv.canScrollVertically(1) && !rv.canScrollVertically(-1)) {
                loading = false;
                loadMoreEnable = false;
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                notifyDataSetChanged();
            } else {
                listener.onLoadMoreRequested();
            }
        });
    }

    // ---- expandable items ----

    /** Shows the sub items of the IExpandable at this adapter position; returns how many. */
    public int expand(int position) {
        // Only the direct sub items are inserted here, whereas the library also inserts the sub
        // items of any sub item already marked expanded, at every level.
        int count = expandAt(position - getHeaderLayoutCount(), false);
        if (count > 0) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /** Hides the sub items (and theirs) of the IExpandable at this adapter position; returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable) || !((IExpandable<?>) item).isExpanded()) return 0;
        Set<Object> below = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        collectShown((IExpandable<?>) item, below);
        int count = 0;
        while (index + 1 < mData.size() && below.contains(mData.get(index + 1))) {
            Object removed = mData.remove(index + 1);
            // Removed sub items are marked collapsed in this stub, whereas the library leaves
            // their flags as they are, so expanding the parent again shows them expanded as
            // before.
            if (removed instanceof IExpandable) ((IExpandable<?>) removed).setExpanded(false);
            count++;
        }
        ((IExpandable<?>) item).setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Expands every IExpandable item, at every level. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) expandAt(i, true);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private int expandAt(int index, boolean deep) {
        T item = getItem(index);
        if (!(item instanceof IExpandable) || ((IExpandable<?>) item).isExpanded()) return 0;
        IExpandable<?> expandable = (IExpandable<?>) item;
        expandable.setExpanded(true);
        List<?> subs = expandable.getSubItems();
        if (subs == null || subs.isEmpty()) return 0;
        mData.addAll(index + 1, (List<T>) subs);
        int count = subs.size();
        if (deep) {
            for (int j = index + subs.size(); j > index; j--) count += expandAt(j, true);
        }
        return count;
    }

    private static void collectShown(IExpandable<?> item, Set<Object> out) {
        List<?> subs = item.getSubItems();
        if (subs == null) return;
        for (Object sub : subs) {
            out.add(sub);
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) collectShown((IExpandable<?>) sub, out);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmpty()) return headerAndEmpty ? 1 + getHeaderLayoutCount() : 1;
        return getHeaderLayoutCount() + mData.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (showsEmpty()) return headerAndEmpty && header == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        if (position < header) return HEADER_VIEW;
        int index = position - header;
        return index < mData.size() ? getDefItemViewType(index) : LOADING_VIEW;
    }

    /** The view type of the item at this position of getData(). */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder;
        if (viewType == HEADER_VIEW) {
            holder = createBaseViewHolder(detach(headerLayout));
        } else if (viewType == EMPTY_VIEW) {
            holder = createBaseViewHolder(detach(emptyLayout));
        } else if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(loadMoreView.createView(parent));
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_FAIL) return;
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                notifyItemChanged(getHeaderLayoutCount() + mData.size());
            });
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            // Every row gets a click handler that looks for a listener at click time. The library
            // attaches one only if a listener is set when the holder is created, so there rows
            // made before setOnItemClickListener take no item clicks.
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (onItemClickListener != null && position >= 0) onItemClickListener.onItemClick(this, v, position);
            });
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always a plain BaseViewHolder cast to K, whereas the library builds the adapter's own K
        // subclass by reflection, so a holder subclass is never constructed here.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) return;
        if (type == LOADING_VIEW) {
            autoLoadMore();
            loadMoreView.convert(holder);
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** The footer used when setLoadMoreView was not called, built in code. */
    private static final class SimpleLoadMoreView extends LoadMoreView {
        private final int loadingId = View.generateViewId();
        private final int failId = View.generateViewId();
        private final int endId = View.generateViewId();

        @Override
        public View createView(ViewGroup parent) {
            Context context = parent.getContext();
            FrameLayout footer = new FrameLayout(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar bar = new ProgressBar(context);
            bar.setId(loadingId);
            footer.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            footer.addView(text(context, failId, "加载失败"));
            footer.addView(text(context, endId, "没有更多数据"));
            return footer;
        }

        private static TextView text(Context context, int id, String value) {
            TextView view = new TextView(context);
            view.setId(id);
            view.setText(value);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        @Override
        protected int getLayoutId() {
            // A fixed 0 that is never inflated, since createView is overridden to build the footer
            // in code, whereas the library's default footer inflates a bundled layout.
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return loadingId;
        }

        @Override
        protected int getLoadFailViewId() {
            return failId;
        }

        @Override
        protected int getLoadEndViewId() {
            return endId;
        }
    }

    // ---- grid spans ----

    public interface SpanSizeLookup {
        int getSpanSize(androidx.recyclerview.widget.GridLayoutManager gridLayoutManager, int position);
    }

    private SpanSizeLookup spanSizeLookup;

    /** Spans of the rows in a GridLayoutManager (headers, footers and the empty view take a whole row). */
    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!(recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager)) return;
        androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) recyclerView.getLayoutManager();
        grid.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                if (type == HEADER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW || spanSizeLookup == null) {
                    return type == HEADER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : 1;
                }
                return spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
            }
        });
    }
}
