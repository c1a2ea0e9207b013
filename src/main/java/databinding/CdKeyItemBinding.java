/*
 * Binds a list item layout with five text views to typed fields, with no bound variables. The root
 * sits in slot 0 of the six-slot array. executeBindings just clears the dirty flag, so
 * hasPendingBindings turns false after each pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.education.qihuivideo.R;

public class CdKeyItemBinding extends CdKeyItemBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCDKey, 1);
        sViewsWithIds.put(R.id.tvCourseName, 2);
        sViewsWithIds.put(R.id.tvExpirationDate, 3);
        sViewsWithIds.put(R.id.tvUse, 4);
        sViewsWithIds.put(R.id.tvExpiration, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public CdKeyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root plus five ids at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CdKeyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the third takes
        // slot 5 and the fourth slot 3. Each index must match the view its parameter expects, or
        // the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a pass is scheduled, and that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
