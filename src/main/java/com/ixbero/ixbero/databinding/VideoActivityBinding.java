/*
 * Gives typed access to the two views of the video_activity layout: a StandardGSYVideoPlayer and a
 * TitleBar. The static inflate and bind methods pass R.layout.video_activity to ViewDataBinding
 * and cast the result to this type. The subclass supplies both views to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixbero.ixbero.R;

public abstract class VideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final TitleBar titleTv;

  /**
   * The player comes before the title bar. The types differ, so a swapped order would not compile.
   */
  protected VideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer detailPlayer, TitleBar titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
    this.titleTv = titleTv;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding is built for the video_activity layout id.
    return (VideoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_activity, root, attachToRoot, component);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VideoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_activity, null, false, component);
  }

  /**
   * The view must come from video_activity, or the cast fails.
   */
  public static VideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoActivityBinding)bind(component, view, R.layout.video_activity);
  }
}
