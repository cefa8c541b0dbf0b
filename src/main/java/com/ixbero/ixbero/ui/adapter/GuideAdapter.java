/*
 * Pages of a guide screen, each showing one drawable. The constructor adds three drawable resource
 * IDs in display order. Each holder's root view is the image, and onBindView sets the item's ID on
 * it.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;

/**
 *    desc   : 引导页适配器
 */
public final class GuideAdapter extends AppAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);

        addItem(R.drawable.guide_1_bg);
        addItem(R.drawable.guide_2_bg);
        addItem(R.drawable.guide_3_bg);
    }

    @NonNull
    @Override
    public GuideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ImageView mImageView;

        private ViewHolder() {
            super(R.layout.guide_item);
            // The cast needs guide_item's root element to be an ImageView, or building the holder
            // throws ClassCastException.
            mImageView = (ImageView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            mImageView.setImageResource(getItem(position));
        }

    }
}
