// Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding). The binding class
// of a layout is found by the layout's resource entry name (activity_main -> ActivityMainBinding),
// first in package "databinding", then in a "databinding" package beside the caller's context
// class (for com.a.b.ui.SomeActivity: com.a.b.ui.databinding, com.a.b.databinding, ...), and built
// with its public (View root) constructor. A root tag that names a binding class gives that name
// instead (the layout's own class name in the real runtime).
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) view = parent.getChildAt(parent.getChildCount() - 1);
        return (T) create(inflater.getContext(), view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) create(activity, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /**
     * The binding already made for this root view; otherwise one for the layout named by a root tag
     * of the form "layout/name_0".
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        synchronized (ViewDataBinding.BY_ROOT) {
            WeakReference<ViewDataBinding> ref = ViewDataBinding.BY_ROOT.get(root);
            if (ref != null && ref.get() != null) return (T) ref.get();
        }
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String name = ((String) tag).substring(7).replaceAll("_\\d+$", "");
            return (T) create(root.getContext(), root, name);
        }
        throw new IllegalArgumentException("View is not a binding layout: " + root);
    }

    private static ViewDataBinding create(Context context, View root, int layoutId) {
        return create(context, root, context.getResources().getResourceEntryName(layoutId));
    }

    private static ViewDataBinding create(Context context, View root, String layoutName) {
        StringBuilder simple = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) simple.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        simple.append("Binding");
        // a root tag naming a binding class stands for the layout's <data class="..."> name
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).matches("\\w+Binding\\d*")) simple = new StringBuilder((String) tag);
        List<String> names = new ArrayList<>();
        names.add("databinding." + simple);
        String pkg = context.getClass().getName();
        for (int dot = pkg.lastIndexOf('.'); dot > 0; dot = pkg.lastIndexOf('.', dot - 1)) {
            names.add(pkg.substring(0, dot) + ".databinding." + simple);
        }
        ClassLoader loader = context.getClass().getClassLoader();
        for (String name : names) {
            Class<?> c;
            try {
                c = Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (ViewDataBinding) c.getConstructor(View.class).newInstance(root);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + name + " with its (View) constructor", e);
            }
        }
        throw new IllegalStateException("no binding class for layout " + layoutName + ", tried " + names);
    }
}
