/*
 * Base holding typed references for a layout with a logo, two recycler lists, a tab strip, a
 * label, a ViewPager and an included header that has its own binding. Its one constructor, which
 * every subclass must call, passes the component, root and observed-field count to
 * ViewDataBinding. It then stores all seven references, which stay fixed because the fields are
 * final.
 */
package databinding;

import android.view.View;

public abstract class TabListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView logo;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final androidx.recyclerview.widget.RecyclerView rvList2;
    public final com.google.android.material.tabs.TabLayout tab;
    public final commonbinding.TitleLayoutBinding includeHeader;
    public final android.widget.TextView label;
    public final androidx.viewpager.widget.ViewPager vpLoading;

    public TabListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logo
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.recyclerview.widget.RecyclerView rvList2
        , com.google.android.material.tabs.TabLayout tab
        , commonbinding.TitleLayoutBinding includeHeader
        , android.widget.TextView label
        , androidx.viewpager.widget.ViewPager vpLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.rvList = rvList;
        this.rvList2 = rvList2;
        this.tab = tab;
        this.includeHeader = includeHeader;
        this.label = label;
        this.vpLoading = vpLoading;
    }
}
