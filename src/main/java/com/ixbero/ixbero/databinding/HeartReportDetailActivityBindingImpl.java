/*
 * Builds the heart report detail binding from an inflated view tree. A static table gives each of
 * 42 view ids a slot, and mapBindings fills a 43-slot Object array in one pass over the tree. The
 * constructor casts those slots into the parent's fields, and the root LinearLayout takes slot 0
 * and is tagged with this binding. With no variables and no observed fields, the dirty flag only
 * records whether a rebind is pending, and executeBindings clears it without changing any view.
 */
package com.ixbero.ixbero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

public class HeartReportDetailActivityBindingImpl extends HeartReportDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0. Each number must be
        // unique and below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.detailReported, 2);
        sViewsWithIds.put(R.id.bindDeviceTv, 3);
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.nameTv, 6);
        sViewsWithIds.put(R.id.startTime, 7);
        sViewsWithIds.put(R.id.sexTv, 8);
        sViewsWithIds.put(R.id.endTime, 9);
        sViewsWithIds.put(R.id.ageTv, 10);
        sViewsWithIds.put(R.id.long_time, 11);
        sViewsWithIds.put(R.id.deviceIdTv, 12);
        sViewsWithIds.put(R.id.reportDetailTitle, 13);
        sViewsWithIds.put(R.id.reportDetailLayout, 14);
        sViewsWithIds.put(R.id.heart_beat_total, 15);
        sViewsWithIds.put(R.id.ave_heart_rate, 16);
        sViewsWithIds.put(R.id.max_heart_rate, 17);
        sViewsWithIds.put(R.id.min_heart_rate, 18);
        sViewsWithIds.put(R.id.room_total, 19);
        sViewsWithIds.put(R.id.svr_total, 20);
        sViewsWithIds.put(R.id.reportContentLabel, 21);
        sViewsWithIds.put(R.id.reportContentTv, 22);
        sViewsWithIds.put(R.id.v2, 23);
        sViewsWithIds.put(R.id.orgTv, 24);
        sViewsWithIds.put(R.id.readTimeTv, 25);
        sViewsWithIds.put(R.id.pingguTimeTv, 26);
        sViewsWithIds.put(R.id.iv3, 27);
        sViewsWithIds.put(R.id.portPdfBtn, 28);
        sViewsWithIds.put(R.id.noReportLayout, 29);
        sViewsWithIds.put(R.id.v3, 30);
        sViewsWithIds.put(R.id.title2, 31);
        sViewsWithIds.put(R.id.nameTv2, 32);
        sViewsWithIds.put(R.id.startTime2, 33);
        sViewsWithIds.put(R.id.sexTv2, 34);
        sViewsWithIds.put(R.id.endTime2, 35);
        sViewsWithIds.put(R.id.ageTv2, 36);
        sViewsWithIds.put(R.id.long_time2, 37);
        sViewsWithIds.put(R.id.device_name, 38);
        sViewsWithIds.put(R.id.device_sn, 39);
        sViewsWithIds.put(R.id.version, 40);
        sViewsWithIds.put(R.id.playback, 41);
        sViewsWithIds.put(R.id.applyReportBtn, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeartReportDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the 42 mapped views plus the root. Adding an id to the map without raising this
        // count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private HeartReportDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so slots are read out of
        // sequence. For example, ageTv is the first argument yet reads bindings[10], because
        // R.id.ageTv maps to 10. Pairing a slot with the wrong argument either throws
        // ClassCastException or silently swaps two views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[40]
            );
        // mapBindings fills slot 0 with the root itself, which this layout declares as a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this instance instead of mapping again.
        setRootTag(root);
        // Runs only after every field is assigned, because it schedules a rebind of this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x1 rather than OR-ing into them. This overwrites the
                // all-ones value the field held from the end of the super call until now.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state. No view is written, because the layout has no binding
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
