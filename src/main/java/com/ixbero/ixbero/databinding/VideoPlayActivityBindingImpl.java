/*
 * Concrete binding for the video_play_activity layout. At construction it maps the view tree once
 * into three slots: the root LinearLayout, the title bar and the PlayerView. It passes the child
 * views up so they become the parent's final fields. No variables or observable fields exist, so a
 * rebind only resets mDirtyFlags, which invalidateAll sets to 1 before requestRebind.
 */
package com.ixbero.ixbero.databinding;

import android.view.View;

import com.ixbero.ixbero.R;

public class VideoPlayActivityBindingImpl extends VideoPlayActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleTv takes slot 1 and pv_video_play_view slot 2, with slot 0 reserved for the root,
        // giving the 3 passed to mapBindings.
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.pv_video_play_view, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public VideoPlayActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoPlayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The PlayerView in slot 2 is passed before the title bar in slot 1 to match the parent's
        // parameter order, with 0 observable fields.
        super(bindingComponent, root, 0
            , (com.ixbero.ixbero.widget.PlayerView) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the inflation tag on the root. setRootTag then stores this binding on root so bind
        // on the same view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. Because executeBindings clears the field without reading it,
                // the bit's position does not matter.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still pending. The check is under the same lock
            // as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id, even though this layout has no variables and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
