/*
 * Exposes the eight id'd views of the hert_collect_activity layout as typed final fields. Among
 * them are a RealTimeEcgView from com.ixvora.wootoplib and a CircleProgressView from com.hjq.base.
 * It defines no bindable variables, so callers update these views directly. The static inflate
 * overloads inflate the layout through the binding mapper, and bind wraps a root view already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.base.view.CircleProgressView;
import com.ixvora.wootoplib.views.RealTimeEcgView;
import com.ixbero.ixbero.R;

public abstract class HertCollectActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final TextView collectBtn;

  @NonNull
  public final TextView connectTv;

  /**
   * The layout's view with this id must be a RealTimeEcgView, since the subclass casts the found
   * view to that class before storing it.
   */
  @NonNull
  public final RealTimeEcgView ecgView;

  @NonNull
  public final LinearLayout heartLayout;

  @NonNull
  public final TextView heartTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final CircleProgressView timeProgress;

  /**
   * Stores the views handed over by the subclass in alphabetical field order. No lookup or null
   * check happens here.
   */
  protected HertCollectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryTv, TextView collectBtn, TextView connectTv, RealTimeEcgView ecgView,
      LinearLayout heartLayout, TextView heartTv, TextView statusTv,
      CircleProgressView timeProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTv = batteryTv;
    this.collectBtn = collectBtn;
    this.connectTv = connectTv;
    this.ecgView = ecgView;
    this.heartLayout = heartLayout;
    this.heartTv = heartTv;
    this.statusTv = statusTv;
    this.timeProgress = timeProgress;
  }

  @NonNull
  @Deprecated
  public static HertCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HertCollectActivityBinding>inflateInternal(inflater, R.layout.hert_collect_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HertCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree unattached, and its root gets no layout params from
    // a parent.
    return ViewDataBinding.<HertCollectActivityBinding>inflateInternal(inflater, R.layout.hert_collect_activity, null, false, component);
  }

  @NonNull
  public static HertCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HertCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HertCollectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HertCollectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from hert_collect_activity, because the layout id picks the concrete
    // binding and the cast relies on that.
    return (HertCollectActivityBinding)bind(component, view, R.layout.hert_collect_activity);
  }
}
