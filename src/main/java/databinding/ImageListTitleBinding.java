/*
 * Holds typed references to a left image, a recycler list and a text link for subclasses to fill
 * in. The constructor hands the component, root and observed-field count to ViewDataBinding and
 * then stores the three views.
 */
package databinding;

import android.view.View;

public abstract class ImageListTitleBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView ivLeft;
    public final androidx.recyclerview.widget.RecyclerView liveList;
    public final android.widget.TextView tvMoreLive;

    public ImageListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLeft
        , androidx.recyclerview.widget.RecyclerView liveList
        , android.widget.TextView tvMoreLive
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.liveList = liveList;
        this.tvMoreLive = tvMoreLive;
    }
}
