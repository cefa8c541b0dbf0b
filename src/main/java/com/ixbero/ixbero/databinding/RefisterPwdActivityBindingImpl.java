/*
 * Concrete binding for refister_pwd_activity, which has no variables or expressions. mapBindings
 * fills a four-slot array from the id table, with slot 0 as the root LinearLayout. The private
 * constructor casts slots 1 to 3 into the superclass fields and marks itself dirty.
 * executeBindings only clears that flag.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

public class RefisterPwdActivityBindingImpl extends RefisterPwdActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two password fields are slots 1 and 2 and the button is slot 3. With the root at 0,
        // the array size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_register_password1, 1);
        sViewsWithIds.put(R.id.et_register_password2, 2);
        sViewsWithIds.put(R.id.btn_commit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RefisterPwdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the largest slot, btn_commit at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefisterPwdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button first, so slot 3 is read before slots 1 and 2.
        super(bindingComponent, root, 0
            , (com.hjq.widget.view.SubmitButton) bindings[3]
            , (com.hjq.widget.view.PasswordEditText) bindings[1]
            , (com.hjq.widget.view.PasswordEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial dirty bit makes a first binding pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit is set here and cleared by executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings after construction or after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flag completes the pass; no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
