package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.grid_item_picture_add, the add cell of a picture grid. It exposes no views;
 * the grid handles the cell's clicks.
 */
public abstract class GridItemPictureAddBinding extends ViewDataBinding {
  protected GridItemPictureAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static GridItemPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to grid_item_picture_add. A null component means no custom binding adapters are
    // applied.
    return ViewDataBinding.<GridItemPictureAddBinding>inflateInternal(inflater, R.layout.grid_item_picture_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GridItemPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemPictureAddBinding>inflateInternal(inflater, R.layout.grid_item_picture_add, null, false, component);
  }

  @NonNull
  public static GridItemPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemPictureAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemPictureAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of grid_item_picture_add; any other view makes the base bind
    // fail.
    return (GridItemPictureAddBinding)bind(component, view, R.layout.grid_item_picture_add);
  }
}
