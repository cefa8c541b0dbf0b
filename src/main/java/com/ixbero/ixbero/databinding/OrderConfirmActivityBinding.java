package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.order_confirm_activity. It holds the service and its price, the message
 * field, the two payment choices and the pay button.
 */
public abstract class OrderConfirmActivityBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor from the slot array the Impl builds, and final keeps
   * it fixed for the binding's life.
   */
  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final EditText message;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView serviceNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout wechatPayLayout;

  /**
   * The order of these arguments must match the casts in OrderConfirmActivityBindingImpl. Several
   * of them share a type, so a mix-up compiles cleanly.
   */
  protected OrderConfirmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aliPayLayout, CheckBox cb1, CheckBox cb2, EditText message,
      LinearLayout payLayout, TextView price, TextView price2, TextView serviceNum, TextView title,
      TextView title2, LinearLayout wechatPayLayout) {
    // The Impl passes 0 here, since this layout watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayLayout = aliPayLayout;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.message = message;
    this.payLayout = payLayout;
    this.price = price;
    this.price2 = price2;
    this.serviceNum = serviceNum;
    this.title = title;
    this.title2 = title2;
    this.wechatPayLayout = wechatPayLayout;
  }

  /**
   * The cast holds because this layout's Impl is a subclass of this type.
   */
  @NonNull
  public static OrderConfirmActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of order_confirm_activity; any other view makes the base bind
    // fail.
    return (OrderConfirmActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_confirm_activity);
  }
}
