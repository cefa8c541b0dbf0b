/*
 * Concrete binding for the bind screen's layout. It maps the tree into twelve slots and passes
 * eleven of them to the parent fields: the texts, the ECG view, the search panels and the device
 * list. Then it tags the root and sets the dirty flag. With no variables or observed fields, a
 * rebind only clears that flag, so hasPendingBindings is true only between invalidateAll and the
 * next executeBindings.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Concrete binding for the bind screen. It stores view references and binds no expressions.
 */
public class BindDeviceActivityBindingImpl extends BindDeviceActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow layout order after the root. The array has 12 places, so a view
        // added to the layout needs a new slot here, a larger size below and a matching cast.
        sViewsWithIds.put(R.id.connectTv, 1);
        sViewsWithIds.put(R.id.statusTv, 2);
        sViewsWithIds.put(R.id.batteryTv, 3);
        sViewsWithIds.put(R.id.ecgView, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.searchLayout, 6);
        sViewsWithIds.put(R.id.noDeviceLayout, 7);
        sViewsWithIds.put(R.id.restartLl, 8);
        sViewsWithIds.put(R.id.deviceLl, 9);
        sViewsWithIds.put(R.id.deviceRv, 10);
        sViewsWithIds.put(R.id.connectDeviceBtn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BindDeviceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root plus the 11 id'd views. It must be kept in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BindDeviceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes fields in its own order, not slot order. batteryTv comes first from
        // bindings[3] and statusTv last from bindings[2]. Four slots are LinearLayouts, so
        // swapping them still casts cleanly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.ixvora.wootoplib.views.RealTimeEcgView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit marks everything for a rebind, and requestRebind then schedules
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so the read
            // sees their latest value.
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
            // Only the flag is reset. The views keep whatever the screen's own code set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
