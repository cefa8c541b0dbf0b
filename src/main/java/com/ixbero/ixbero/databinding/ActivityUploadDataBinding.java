package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.activity_upload_data. It holds the Bluetooth and WiFi status icons, the WiFi
 * name and password fields and the connect button.
 */
public abstract class ActivityUploadDataBinding extends ViewDataBinding {
  /**
   * Each field is a view set once in the constructor; nothing here updates what the views show.
   */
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
    // _localFieldCount arrives as 0 from ActivityUploadDataBindingImpl, which observes no fields.
    // The view parameters are in alphabetical order of field name, so btnLoginCommit comes second.
    super(_bindingComponent, _root, _localFieldCount);
    this.bleIv = bleIv;
    this.btnLoginCommit = btnLoginCommit;
    this.wifiIv = wifiIv;
    this.wifiNameEt = wifiNameEt;
    this.wifiPwdEt = wifiPwdEt;
  }

  @NonNull
  public static ActivityUploadDataBinding bind(@NonNull View view) {
    // Valid only for the root view of activity_upload_data; any other view makes the base bind
    // fail.
    return (ActivityUploadDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_upload_data);
  }
}
