// Stand-in for androidx.databinding's ViewDataBinding (data binding runtime not served): holds the
// root view and collects a layout's views into the bindings array by id.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View root;

    public ViewDataBinding(View root) {
        this.root = root;
    }

    /** Bindings without variables have nothing to write back to their views. */
    public void requestRebind() {
    }

    /**
     * Puts the root (tagged "layout/...") in slot 0 and every view whose id viewsWithIds knows in
     * its slot, walking the whole tree.
     */
    public static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            bindings[0] = view;
        } else if (viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
