/*
 * Binds a layout with a banner, a tab strip and a ViewPager, plus an included title layout that
 * has its own binding. The included binding sits in slot 1 of the array and is attached to this
 * one. Invalidating, checking for pending work and executing bindings all pass on to it after this
 * binding's own flags are handled. No variables are bound here, so executing only clears the flag
 * and runs the included binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaberio.kjjl.R;

public class BannerTabBinding extends BannerTabBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 includes one layout, whose binding goes into slot 1; the id-mapped
        // views follow in slots 2 to 4.
        sIncludes.setIncludes(0, new String[] {"title_layout"}, new int[] {1}, new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.education.qihuivideo.R.id.banner, 2);
        sViewsWithIds.put(com.education.qihuivideo.R.id.tabLayout, 3);
        sViewsWithIds.put(com.education.qihuivideo.R.id.vpPager, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BannerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BannerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (commonbinding.TitleLayoutBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches the included binding before the first invalidateAll, which then invalidates it
        // as well.
        setContainedBinding(titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated before the rebind request, so the coming pass
        // refreshes it too.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included title binding still counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
