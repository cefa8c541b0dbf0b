/*
 * List adapter whose item count, lookups and change notices all come from the one mutable list it
 * holds.
 */
package com.ixbero.ixbero.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own data.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> mDataSet = new ArrayList<>();

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mDataSet.size();
    }

    public List<T> getData() {
        return mDataSet;
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public void setData(List<T> data) {
        // The caller's list is kept, not copied, so later edits to it show here without a notify.
        // A null list becomes an empty one.
        mDataSet = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mDataSet.add(item);
        // With 3 items, adding one makes the size 4 and reports an insert at position 3.
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void clearData() {
        mDataSet.clear();
        notifyDataSetChanged();
    }
}
