/*
 * Adapter for a horizontal strip of tab titles that listens to its own item clicks. A click on a
 * different tab asks the optional OnTabListener, and moves the selection only if no listener is
 * set or it returns true. setSelectedPosition redraws just the old and the new row. onBindView
 * gives the selected row the theme colour and a visible underline, and the rest grey with a hidden
 * line. The adapter also sets the horizontal layout manager itself when attached.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;

/**
 * A row of tabs over a ViewPager; the selected tab is underlined.
 */
public final class TabAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    /**
     * Starts at 0, so the first tab is selected before any call.
     */
    private int mSelectedPosition;
    private OnTabListener mListener;

    public TabAdapter(@NonNull Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs on attach, so it replaces any layout manager set on the RecyclerView before.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * Programmatic selection does not call the OnTabListener; only clicks go through it.
     */
    public void setSelectedPosition(int position) {
        if (mSelectedPosition == position) {
            return;
        }
        // Only the two affected rows are notified. Both rebind after the field holds the new
        // position, so the old row loses its underline and the new one gains it.
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = position;
        notifyItemChanged(position);
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A click on the already selected tab does nothing and does not reach the listener.
        if (mSelectedPosition == position) {
            return;
        }
        // A listener that returns false keeps the old selection.
        if (mListener == null || mListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView mTitleView;
        private final View mLineView;

        private ViewHolder() {
            super(R.layout.tab_item);
            mTitleView = findViewById(R.id.tv_tab_item_title);
            mLineView = findViewById(R.id.v_tab_item_line);
        }

        @Override
        public void onBindView(int position) {
            boolean selected = mSelectedPosition == position;
            mTitleView.setText(getItem(position));
            mTitleView.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.color_theme : R.color.color_grey_c4));
            // INVISIBLE keeps the line's space, so a row does not change height when it is
            // selected.
            mLineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnTabListener {

        /** @return whether the tab may be selected */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
