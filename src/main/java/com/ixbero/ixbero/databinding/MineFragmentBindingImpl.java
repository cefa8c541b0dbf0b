/*
 * Maps the Mine tab's profile summary and menu entries onto the fields of MineFragmentBinding. The
 * public constructor has mapBindings walk the inflated tree once and fill a 13-slot array, placing
 * each view with an id in the slot that sViewsWithIds gives it. The private constructor casts
 * those slots into the base fields, keeps the root LinearLayout and records this binding on it.
 * The dirty flag is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing to any view.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Concrete binding for the Mine tab. It stores view references and binds no expressions.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // Ids with underscores, such as mine_persona, become camel-case fields: slot 1 ends up in
        // minePersona, slot 7 in mineOrder and slot 8 in mineMsg.
        sViewsWithIds.put(R.id.mine_persona, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.realname, 3);
        sViewsWithIds.put(R.id.num, 4);
        sViewsWithIds.put(R.id.buyNow1, 5);
        sViewsWithIds.put(R.id.buyNow2, 6);
        sViewsWithIds.put(R.id.mine_order, 7);
        sViewsWithIds.put(R.id.mine_msg, 8);
        sViewsWithIds.put(R.id.adviceRl, 9);
        sViewsWithIds.put(R.id.protocolRl1, 10);
        sViewsWithIds.put(R.id.protocolRl2, 11);
        sViewsWithIds.put(R.id.setLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the root plus the 12 id'd views. It must be kept in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order, and a wrong index
        // still compiles when the types agree. For example, adviceRl comes first but is read from
        // slot 9, and minePersona is seventh but is read from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind on the same root returns this object
        // instead of mapping the views again.
        setRootTag(root);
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
            // Set from construction until the first executeBindings, because the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because this class has no variable fields.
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
