package com.ixbero.ixbero.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.grid_item_picture_add, the add cell of a picture grid. It exposes no views;
 * the grid handles the cell's clicks.
 */
public abstract class GridItemPictureAddBinding extends ViewDataBinding {
  /**
   * Only the root is bound, so the base constructor takes no view arguments.
   */
  protected GridItemPictureAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
