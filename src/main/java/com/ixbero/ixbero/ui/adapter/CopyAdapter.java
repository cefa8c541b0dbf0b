/*
 * Row adapter with String items whose rows inflate copy_item and bind nothing, so every row looks
 * the same.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;

public final class CopyAdapter extends AppAdapter<String> {

    public CopyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CopyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CopyAdapter.ViewHolder();
    }

    /**
     * Reports ten rows however many strings were added, so the row count does not follow the data
     * list.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private ViewHolder() {
            super(R.layout.copy_item);
        }

        @Override
        public void onBindView(int position) {
        }

    }
}
