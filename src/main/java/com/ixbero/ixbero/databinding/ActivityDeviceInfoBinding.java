package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.activity_device_info. It holds the device picture, the stored device details
 * and the unbind button, and has no bindable variables.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  /**
   * Each field is a view set once in the constructor; nothing here updates what the views show.
   */
  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceSN;

  @NonNull
  public final TextView hardwareVersionTv;

  @NonNull
  public final TextView softwareVersion;

  @NonNull
  public final TextView unBindTv;

  /**
   * The order of these arguments must match the casts in ActivityDeviceInfoBindingImpl. Several of
   * them share a type, so a mix-up compiles cleanly.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIv, TextView deviceNameTv, TextView deviceSN, TextView hardwareVersionTv,
      TextView softwareVersion, TextView unBindTv) {
    // _localFieldCount arrives as 0 from ActivityDeviceInfoBindingImpl, which observes no fields.
    // The view parameters are in alphabetical order of field name, not layout order.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIv = deviceIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceSN = deviceSN;
    this.hardwareVersionTv = hardwareVersionTv;
    this.softwareVersion = softwareVersion;
    this.unBindTv = unBindTv;
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    // Valid only for the root view of activity_device_info; any other view makes the base bind
    // fail.
    return (ActivityDeviceInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_info);
  }
}
