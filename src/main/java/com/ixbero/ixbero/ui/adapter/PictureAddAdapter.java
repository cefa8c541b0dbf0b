/*
 * Grid adapter for picking pictures: one cell per photo path, plus a final cell for adding a
 * picture. getView inflates either the add cell or a picture cell through data binding. For a
 * picture cell it loads the path with Glide and wires the delete icon to the listener. Cells are
 * inflated anew on every call; convertView is not reused.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.databinding.GridItemPictureAddBinding;
import com.ixbero.ixbero.databinding.GridItemPictureBinding;

import java.util.List;

public class PictureAddAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> photos;
    /**
     * Null when the two-argument constructor is used; the delete icon then keeps the visibility
     * set in its layout.
     */
    private OnPictureDeleteClickListener onPictureDeleteClickListener;

    public PictureAddAdapter(Context mContext, List<String> photos) {
        this.mContext=mContext;
        this.photos=photos;
    }

    public PictureAddAdapter(Context mContext, OnPictureDeleteClickListener onDeleteClickListener, List<String> photos) {
        this.mContext = mContext;
        this.onPictureDeleteClickListener = onDeleteClickListener;
        this.photos = photos;
    }

    public interface OnPictureDeleteClickListener {
        void onPictureDelete(int position);
    }

    /**
     * Keeps the given list as is and redraws the grid; the list must be non-null, since getCount
     * calls size() on it.
     */
    public void setData(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra cell for adding: three photos give four cells, where positions 0 to 2 are
        // pictures and 3 is the add button.
        return this.photos.size() +1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is empty, so the lone add cell has no item.
        return this.photos.size()==0?null:this.photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View retView;

        // The last cell is the "add picture" button
        if (this.photos.size() == 0|| position==this.photos.size()) {
            GridItemPictureAddBinding pictureAddBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.grid_item_picture_add,
                    parent,
                    false);
            retView = pictureAddBinding.getRoot();
        } else {
            BaseViewHolder holder = new BaseViewHolder();
            GridItemPictureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.grid_item_picture, parent, false);
            retView = binding.getRoot();
            holder.setItemBinding(binding);
            retView.setTag(holder);

            binding.setImageUrl(this.photos.get(position));
            Glide.with(mContext)
                    .load(photos.get(position))
                    .into(binding.imageView);
            // The delete icon is made visible only when a listener was supplied.
            if (onPictureDeleteClickListener != null) {
                binding.ivDelete.setVisibility(View.VISIBLE);

            }
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position this cell had when inflated, which is the photo's index
                    // in the list at that time.
                    onPictureDeleteClickListener.onPictureDelete(position);
                }
            });



        }

        return retView;
    }


}
