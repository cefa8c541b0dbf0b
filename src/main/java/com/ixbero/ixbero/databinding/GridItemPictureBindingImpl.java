/*
 * Finds the two image views of grid_item_picture by id through a static slot table and passes them
 * to the parent. It then attaches itself to the root view. Both variables are kept by plain
 * setters. The dirty flags only record whether a rebind is pending, and executeBindings clears
 * them without writing to any view.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

public class GridItemPictureBindingImpl extends GridItemPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so imageView lands in 1 and ivDelete in 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public GridItemPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two mapped views, and it must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GridItemPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root, so a later
        // bind or getBinding on it returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 rather than OR-ing into them. This overwrites the
                // all-ones start value, and hasPendingBindings stays true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(1, "a.png") stores the URL and returns true, while setVariable(5,
        // x) stores nothing and returns false. A value of the wrong type throws ClassCastException
        // at the cast.
        if (2 == variableId) {
            setResId((Integer) variable);
        }
        else if (1 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable Integer ResId) {
        this.mResId = ResId;
    }
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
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
