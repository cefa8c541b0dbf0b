/*
 * Gives typed access to the two ImageViews of the grid_item_picture layout and holds two bindable
 * variables, a resource id and an image URL. Callers get an instance from the static inflate
 * overloads, which inflate the layout and let the binding mapper build the concrete subclass. They
 * can also call bind on a root view already inflated from this layout. The overloads without a
 * component argument pass DataBindingUtil's default component, and the subclass supplies the
 * setters and the found views.
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

public abstract class GridItemPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Holds the last value given to setResId; it stays null until then, and getResId returns it
   * unchanged.
   */
  @Bindable
  protected Integer mResId;

  /**
   * Holds the last value given to setImageUrl; it is null until set.
   */
  @Bindable
  protected String mImageUrl;

  protected GridItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivDelete = ivDelete;
  }

  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  @Deprecated
  public static GridItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root; with false, a non-null root
    // still supplies layout params for the new view.
    return ViewDataBinding.<GridItemPictureBinding>inflateInternal(inflater, R.layout.grid_item_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GridItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached, and its root gets no layout params from
    // a parent.
    return ViewDataBinding.<GridItemPictureBinding>inflateInternal(inflater, R.layout.grid_item_picture, null, false, component);
  }

  @NonNull
  public static GridItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a grid_item_picture layout, because the layout id decides which
    // binding class is built and the cast relies on it.
    return (GridItemPictureBinding)bind(component, view, R.layout.grid_item_picture);
  }
}
