/* Replacement for androidx.databinding's ViewDataBinding (databinding-runtime is not served): the
   base of the binding classes. It finds the views of a bound layout by id, ties the binding to its
   root view and runs pending bindings before the next frame. */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View mRoot;
    private boolean mRebindPending;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs executeBindings once before the next frame, however often it is asked for. */
    protected void requestRebind() {
        if (mRebindPending) {
            return;
        }
        mRebindPending = true;
        mRoot.post(() -> {
            mRebindPending = false;
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    /** Marks the root as bound by this binding; binding it again gives this binding back. */
    protected void setRootTag(View root) {
        // The library stores the binding under its own tag key; this takes the view's plain tag.
        root.setTag(this);
    }

    /**
     * Fills an array of numBindings slots: the root in slot 0 and every view of the tree whose id
     * viewsWithIds maps to a slot in that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        // The library also fills slots from binding_N tags and includes; only ids count here.
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        // SparseIntArray gives 0 for an id it doesn't hold (and for a view without id).
        int index = viewsWithIds == null ? 0 : viewsWithIds.get(view.getId());
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Layouts included by a bound layout; no bound layout of this app includes one. */
    protected static class IncludedLayouts {
    }
}
