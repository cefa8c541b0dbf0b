package com.ixbero.ixbero.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical picker wheel for a RecyclerView: it shows VISIBLE_ITEMS rows, pads the list so that
 * the first and last items can reach the centre, scales and fades rows by their distance from the
 * centre, snaps the nearest row to the centre and reports the row picked once scrolling stops.
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    /** Rows shown at once when the list's height is not fixed. */
    private static final int VISIBLE_ITEMS = 3;
    /** Scale (and alpha) of a row half the list's height away from the centre. */
    private static final float EDGE_SCALE = 0.6f;

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private OnPickerListener mListener;
    /** Position asked for by scrollToPosition and not yet laid out. */
    private int mPendingPosition = RecyclerView.NO_POSITION;

    /**
     * Private: instances are created through Builder.
     */
    private PickerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Lets rows draw into the padding, so the first and last rows remain visible when centred.
        mRecyclerView.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(view);
    }

    /**
     * Off, so onMeasure below sets the size itself.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /**
     * Sizes the list to VISIBLE_ITEMS rows (unless its height is fixed) and pads it so a row at the
     * start of the padded area sits in the middle.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With no row to measure, or before attaching, measuring falls back to the default.
        if (getItemCount() == 0 || mRecyclerView == null) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Every row is taken to be as tall as row 0.
        View item = recycler.getViewForPosition(0);
        ViewGroup.LayoutParams params = item.getLayoutParams();
        item.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.height));
        int itemHeight = item.getMeasuredHeight();
        int width = chooseSize(widthSpec, item.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), 0);
        // Without a fixed height, 3 rows of 40 px give a height of 120.
        int height = chooseSize(heightSpec, itemHeight * VISIBLE_ITEMS, 0);
        recycler.recycleView(item);
        // For example, height 120 and row height 40 give padding 40 at top and bottom, so row 0
        // spans 40 to 80, around the centre.
        int padding = Math.max(0, (height - itemHeight) / 2);
        // Padding is set only when it differs, since setPadding asks for another layout.
        if (getPaddingTop() != padding || getPaddingBottom() != padding) {
            mRecyclerView.setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void scrollToPosition(int position) {
        // Kept until layout completes, so getPickedPosition reports it before the row is in place.
        mPendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Once laid out, the snap view gives the real position.
        mPendingPosition = RecyclerView.NO_POSITION;
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            // Fires on every stop, even when the centred row did not change.
            mListener.onPicked(mRecyclerView, getPickedPosition());
        }
    }

    private void scaleChildren() {
        float centre = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(centre - (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f);
            // For example, a list 120 high has its centre at 60. A row 30 away gives 1 - 0.4 * 0.5
            // = 0.8, and 60 or more gives 0.6.
            float scale = 1 - (1 - EDGE_SCALE) * Math.min(1, distance / centre);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(scale);
        }
    }

    /**
     * The position of the row in the centre (a position just scrolled to before it is laid out).
     */
    public int getPickedPosition() {
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            return mPendingPosition;
        }
        View view = mSnapHelper.findSnapView(this);
        // Returns 0 when no row is found, such as for an empty list.
        return view == null ? 0 : getPosition(view);
    }

    public void setOnPickerListener(OnPickerListener listener) {
        mListener = listener;
    }

    public interface OnPickerListener {

        /**
         * Called when scrolling stops with the row now in the centre.
         */
        void onPicked(RecyclerView recyclerView, int position);
    }

    public static final class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(mContext);
        }
    }
}
