/*
 * Maps the profile edit layout's views onto the fields of ChangePersonalDataActivityBinding. The
 * public constructor has mapBindings walk the inflated tree once and fill a 12-slot array, with
 * sViewsWithIds deciding the slot of each view that has an id. The private constructor then casts
 * the slots into the base fields, keeps the root and records this binding on it. The dirty flag is
 * the only state: invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Concrete binding for the profile edit screen. It stores view references and binds no expressions.
 */
public class ChangePersonalDataActivityBindingImpl extends ChangePersonalDataActivityBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.realNameEt, 1);
        sViewsWithIds.put(R.id.genderLayout1, 2);
        sViewsWithIds.put(R.id.genderIv1, 3);
        sViewsWithIds.put(R.id.genderTv1, 4);
        sViewsWithIds.put(R.id.genderLayout2, 5);
        sViewsWithIds.put(R.id.genderIv2, 6);
        sViewsWithIds.put(R.id.genderTv2, 7);
        sViewsWithIds.put(R.id.mYearView, 8);
        sViewsWithIds.put(R.id.mMonthView, 9);
        sViewsWithIds.put(R.id.mDayView, 10);
        sViewsWithIds.put(R.id.btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChangePersonalDataActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root plus the 11 id'd views. It must be kept in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChangePersonalDataActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. btn comes first but sits
        // in slot 11, and the pickers are passed day, month, year from slots 10, 9 and 8. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has read it. setRootTag then records this
        // binding on the root, so a later bind on that root returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // has run.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because this class has no variable fields.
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
            // Only clears the flag, because no expressions are bound to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
