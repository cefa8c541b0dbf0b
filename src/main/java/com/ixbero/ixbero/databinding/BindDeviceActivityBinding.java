package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvora.wootoplib.views.RealTimeEcgView;
import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.bind_device_activity. It holds the connection and battery texts, the live
 * ECG view and the three panels of a search: searching, nothing found and the devices found.
 */
public abstract class BindDeviceActivityBinding extends ViewDataBinding {
  /**
   * Each field is a view set once in the constructor; nothing here updates what the views show.
   */
  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView connectDeviceBtn;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final LinearLayout deviceLl;

  @NonNull
  public final RecyclerView deviceRv;

  /**
   * The layout must declare this exact class at ecgView, or the cast in
   * BindDeviceActivityBindingImpl fails.
   */
  @NonNull
  public final RealTimeEcgView ecgView;

  @NonNull
  public final LinearLayout noDeviceLayout;

  @NonNull
  public final LinearLayout restartLl;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView statusTv;

  /**
   * The order of these arguments must match the casts in BindDeviceActivityBindingImpl. Several of
   * them share a type, so a mix-up compiles cleanly.
   */
  protected BindDeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryTv, LinearLayout bottomLayout, TextView connectDeviceBtn, TextView connectTv,
      LinearLayout deviceLl, RecyclerView deviceRv, RealTimeEcgView ecgView,
      LinearLayout noDeviceLayout, LinearLayout restartLl, LinearLayout searchLayout,
      TextView statusTv) {
    // _localFieldCount arrives as 0 from BindDeviceActivityBindingImpl, which observes no fields.
    // The view parameters are in alphabetical order of field name, not layout order.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTv = batteryTv;
    this.bottomLayout = bottomLayout;
    this.connectDeviceBtn = connectDeviceBtn;
    this.connectTv = connectTv;
    this.deviceLl = deviceLl;
    this.deviceRv = deviceRv;
    this.ecgView = ecgView;
    this.noDeviceLayout = noDeviceLayout;
    this.restartLl = restartLl;
    this.searchLayout = searchLayout;
    this.statusTv = statusTv;
  }

  @NonNull
  public static BindDeviceActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of bind_device_activity; any other view makes the base bind
    // fail.
    return (BindDeviceActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bind_device_activity);
  }
}
