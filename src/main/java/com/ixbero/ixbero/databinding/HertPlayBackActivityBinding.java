/*
 * Gives typed access to the single id'd view of the hert_play_back_activity layout, a
 * RealTimeEcgView. It declares no bindable variables, so callers drive that view directly. The
 * static inflate overloads inflate the layout through the binding mapper, and bind wraps a root
 * view already inflated from it. Overloads without a component argument forward DataBindingUtil's
 * default component.
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvora.wootoplib.views.RealTimeEcgView;
import com.ixbero.ixbero.R;

public abstract class HertPlayBackActivityBinding extends ViewDataBinding {
  @NonNull
  public final RealTimeEcgView ecgView;

  /**
   * Only stores the view the subclass found and cast, and passes _localFieldCount to the parent
   * unchanged.
   */
  protected HertPlayBackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealTimeEcgView ecgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecgView = ecgView;
  }

  @NonNull
  @Deprecated
  public static HertPlayBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HertPlayBackActivityBinding>inflateInternal(inflater, R.layout.hert_play_back_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HertPlayBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached, with no layout params from a parent on
    // its root.
    return ViewDataBinding.<HertPlayBackActivityBinding>inflateInternal(inflater, R.layout.hert_play_back_activity, null, false, component);
  }

  @NonNull
  public static HertPlayBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HertPlayBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HertPlayBackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HertPlayBackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from hert_play_back_activity, because the cast depends on the
    // layout id choosing this binding's class.
    return (HertPlayBackActivityBinding)bind(component, view, R.layout.hert_play_back_activity);
  }
}
