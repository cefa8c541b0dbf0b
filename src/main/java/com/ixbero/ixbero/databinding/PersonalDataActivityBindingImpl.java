/*
 * Concrete binding for personal_data_activity, which has no variables and no expressions. A static
 * table maps each view id to a slot in the array that mapBindings fills. The private constructor
 * casts slot 0 to the root LinearLayout and slots 1 to 9 into the superclass fields, then marks
 * itself dirty. Since nothing is bound, executeBindings only clears that flag, and setVariable
 * returns true without storing anything.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

public class PersonalDataActivityBindingImpl extends PersonalDataActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Each value is an index into the bindings array. Index 0 is reserved for the root, so the
        // highest index, 9, plus one gives the size 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_person_data_avatar, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.realname, 3);
        sViewsWithIds.put(R.id.gender, 4);
        sViewsWithIds.put(R.id.birthday, 5);
        sViewsWithIds.put(R.id.height, 6);
        sViewsWithIds.put(R.id.weight, 7);
        sViewsWithIds.put(R.id.sb_person_data_contact, 8);
        sViewsWithIds.put(R.id.sb_person_data_contact_phone, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonalDataActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must be larger than every index in sViewsWithIds, or mapBindings would have
        // no slot for the weight bar at index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PersonalDataActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. Slots are taken in field order, not id order:
        // avatar is slot 2, flPersonDataAvatar is slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.widget.layout.SettingBar) bindings[5]
            , (com.hjq.widget.layout.SettingBar) bindings[1]
            , (com.hjq.widget.layout.SettingBar) bindings[4]
            , (com.hjq.widget.layout.SettingBar) bindings[6]
            , (com.hjq.widget.layout.SettingBar) bindings[3]
            , (com.hjq.widget.layout.SettingBar) bindings[8]
            , (com.hjq.widget.layout.SettingBar) bindings[9]
            , (com.hjq.widget.layout.SettingBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout before setRootTag stores this binding against
        // root, so later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. It is set here and cleared by
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
            // Only resets the flag; with no expressions there is no view to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
