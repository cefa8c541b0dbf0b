/*
 * Holds one data-binding object per grid cell; PictureAddAdapter stores it as the view's tag after
 * inflating a picture cell.
 */
package com.ixbero.ixbero.ui.adapter;

import androidx.databinding.ViewDataBinding;

/**
 * Use ViewDataBinding replace of view.
 */
public class BaseViewHolder {
    private ViewDataBinding itemBinding;

    public ViewDataBinding getItemBinding() {
        return itemBinding;
    }

    public void setItemBinding(ViewDataBinding itemBinding) {
        this.itemBinding = itemBinding;
    }

}
