// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding): the base of the
// hand-written binding classes, which find their views under the root themselves.
package androidx.databinding;

import android.view.View;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    /** Binding made for each root view, for DataBindingUtil.bind. */
    static final Map<View, WeakReference<ViewDataBinding>> BY_ROOT = new WeakHashMap<>();

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
        synchronized (BY_ROOT) {
            BY_ROOT.put(root, new WeakReference<>(this));
        }
    }

    /** The generated-code form; bindingComponent and localFieldCount are not used. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(root);
    }

    public View getRoot() {
        return root;
    }
}
