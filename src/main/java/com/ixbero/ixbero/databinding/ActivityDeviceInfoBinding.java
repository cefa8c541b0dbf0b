package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.activity_device_info. It holds the device picture, the stored device details
 * and the unbind button, and has no bindable variables.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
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
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIv = deviceIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceSN = deviceSN;
    this.hardwareVersionTv = hardwareVersionTv;
    this.softwareVersion = softwareVersion;
    this.unBindTv = unBindTv;
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to activity_device_info. A null component means no custom binding adapters are
    // applied.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of activity_device_info; any other view makes the base bind
    // fail.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
