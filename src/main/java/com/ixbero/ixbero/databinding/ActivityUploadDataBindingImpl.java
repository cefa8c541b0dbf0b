/*
 * Concrete binding for the upload layout. It turns the inflated tree into slots, passes five of
 * them to the parent fields, and tags the root LinearLayout. The dirty flag starts nonzero, is set
 * to 0x1 by invalidateAll and is cleared by executeBindings. That one value is all that
 * hasPendingBindings reads.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Concrete binding for the upload screen. It stores view references and binds no expressions.
 */
public class ActivityUploadDataBindingImpl extends ActivityUploadDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // Numbers follow layout order, not field order: btnLoginCommit is slot 5, yet it is the
        // second argument below.
        sViewsWithIds.put(R.id.bleIv, 1);
        sViewsWithIds.put(R.id.wifiIv, 2);
        sViewsWithIds.put(R.id.wifiNameEt, 3);
        sViewsWithIds.put(R.id.wifiPwdEt, 4);
        sViewsWithIds.put(R.id.btnLoginCommit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUploadDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the 5 id'd views. It must be kept in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUploadDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields here, and onFieldChange never reports a change. If a slot
        // held the wrong view type, its cast would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding after its own layout tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit to mark the whole layout for a rebind, then asks for that rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read see the value written by invalidateAll or executeBindings on
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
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
            // Only the flags are cleared, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
