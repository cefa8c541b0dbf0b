/*
 * Concrete binding for refister_phone_activity with no variables or expressions. An id table gives
 * each of ten views a slot from 1 to 10, and mapBindings fills an eleven-slot array whose slot 0
 * is the root LinearLayout. The private constructor casts the slots into the superclass fields in
 * field order and marks the binding dirty. executeBindings only clears that flag.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

public class RefisterPhoneActivityBindingImpl extends RefisterPhoneActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The phone field is slot 1 and agreement2 is slot 10. With slot 0 for the root, the array
        // needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_password_forget_phone, 1);
        sViewsWithIds.put(R.id.et_password_forget_code, 2);
        sViewsWithIds.put(R.id.cv_password_forget_countdown, 3);
        sViewsWithIds.put(R.id.btn_password_forget_commit, 4);
        sViewsWithIds.put(R.id.LinearLayout_Agreement, 5);
        sViewsWithIds.put(R.id.agreementCb, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.agreement1, 8);
        sViewsWithIds.put(R.id.agreementAnd, 9);
        sViewsWithIds.put(R.id.agreement2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RefisterPhoneActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the largest slot, 10. Adding an id at 11 would need 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RefisterPhoneActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of id order to follow the field order: LinearLayoutAgreement is slot
        // 5, agreement2 slot 10 before agreementAnd slot 9, and etPasswordForgetPhone slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.hjq.widget.view.CountdownView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.hjq.widget.view.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so it can be found
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, then schedules a binding pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings first runs after construction or after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so nothing is stored and the result is always true.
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
            // Only resets the flag; no view gets a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
