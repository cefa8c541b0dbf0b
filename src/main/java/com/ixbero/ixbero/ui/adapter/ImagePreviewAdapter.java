/*
 * Pages of full-size images for preview, one per String in the adapter's list. Each holder's root
 * view is a zoomable PhotoView. Binding passes the item string to Glide, which loads it into that
 * view.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;
import com.ixbero.ixbero.http.glide.GlideApp;

/**
 *    desc   : 图片预览适配器
 */
public final class ImagePreviewAdapter extends AppAdapter<String> {

    public ImagePreviewAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ImagePreviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagePreviewAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final PhotoView mPhotoView;

        private ViewHolder() {
            super(R.layout.image_preview_item);
            // The layout's root must be a PhotoView for this cast to succeed.
            mPhotoView = (PhotoView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            // Each bind starts a new Glide load into the same PhotoView, and Glide drops any
            // earlier request on that view when the page is reused.
            GlideApp.with(getContext()).load(getItem(position)).into(mPhotoView);
        }
    }
}
