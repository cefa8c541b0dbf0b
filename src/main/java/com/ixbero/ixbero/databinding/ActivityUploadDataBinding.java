package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.activity_upload_data. It holds the Bluetooth and WiFi status icons, the WiFi
 * name and password fields and the connect button.
 */
public abstract class ActivityUploadDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bleIv;

  @NonNull
  public final Button btnLoginCommit;

  @NonNull
  public final ImageView wifiIv;

  @NonNull
  public final EditText wifiNameEt;

  @NonNull
  public final EditText wifiPwdEt;

  /**
   * The order of these arguments must match the casts in ActivityUploadDataBindingImpl. Several of
   * them share a type, so a mix-up compiles cleanly.
   */
  protected ActivityUploadDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bleIv, Button btnLoginCommit, ImageView wifiIv, EditText wifiNameEt,
      EditText wifiPwdEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleIv = bleIv;
    this.btnLoginCommit = btnLoginCommit;
    this.wifiIv = wifiIv;
    this.wifiNameEt = wifiNameEt;
    this.wifiPwdEt = wifiPwdEt;
  }

  @NonNull
  @Deprecated
  public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to activity_upload_data. A null component means no custom binding adapters are
    // applied.
    return ViewDataBinding.<ActivityUploadDataBinding>inflateInternal(inflater, R.layout.activity_upload_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadDataBinding>inflateInternal(inflater, R.layout.activity_upload_data, null, false, component);
  }

  @NonNull
  public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of activity_upload_data; any other view makes the base bind
    // fail.
    return (ActivityUploadDataBinding)bind(component, view, R.layout.activity_upload_data);
  }
}
