package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.order_detail_activity. It holds the ordered service, the order's number,
 * time and message, and the cancel and pay buttons.
 */
public abstract class OrderDetailActivityBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor from the Impl's slot array and never reassigned.
   */
  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView pay;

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

  /**
   * The order of these arguments must match the casts in OrderDetailActivityBindingImpl. Several of
   * them share a type, so a mix-up compiles cleanly.
   */
  protected OrderDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTime, TextView cancel, TextView message, TextView orderSn, TextView pay,
      TextView price, TextView price2, TextView serviceNum, TextView title, TextView title2) {
    // The Impl passes 0 here, since this layout watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTime = addTime;
    this.cancel = cancel;
    this.message = message;
    this.orderSn = orderSn;
    this.pay = pay;
    this.price = price;
    this.price2 = price2;
    this.serviceNum = serviceNum;
    this.title = title;
    this.title2 = title2;
  }

  /**
   * The cast holds because this layout's Impl is a subclass of this type.
   */
  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of order_detail_activity; any other view makes the base bind
    // fail.
    return (OrderDetailActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_detail_activity);
  }
}
