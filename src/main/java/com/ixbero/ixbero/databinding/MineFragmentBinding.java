package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.mine_fragment. It holds the profile summary and the entries of the Mine tab,
 * and has no bindable variables.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor.
   */
  @NonNull
  public final RelativeLayout adviceRl;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView buyNow1;

  @NonNull
  public final TextView buyNow2;

  @NonNull
  public final LinearLayout mineMsg;

  @NonNull
  public final LinearLayout mineOrder;

  /**
   * The ids mine_persona, mine_order and mine_msg are written with underscores, while these fields
   * use camel case; the casts are keyed by slot, not by name.
   */
  @NonNull
  public final LinearLayout minePersona;

  @NonNull
  public final TextView num;

  @NonNull
  public final RelativeLayout protocolRl1;

  @NonNull
  public final RelativeLayout protocolRl2;

  @NonNull
  public final TextView realname;

  @NonNull
  public final LinearLayout setLayout;

  /**
   * The order of these arguments must match the casts in MineFragmentBindingImpl. Several of them
   * share a type, so a mix-up compiles cleanly.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adviceRl, ImageView avatar, TextView buyNow1, TextView buyNow2,
      LinearLayout mineMsg, LinearLayout mineOrder, LinearLayout minePersona, TextView num,
      RelativeLayout protocolRl1, RelativeLayout protocolRl2, TextView realname,
      LinearLayout setLayout) {
    // The base constructor runs before any field is assigned, so the views are not visible to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceRl = adviceRl;
    this.avatar = avatar;
    this.buyNow1 = buyNow1;
    this.buyNow2 = buyNow2;
    this.mineMsg = mineMsg;
    this.mineOrder = mineOrder;
    this.minePersona = minePersona;
    this.num = num;
    this.protocolRl1 = protocolRl1;
    this.protocolRl2 = protocolRl2;
    this.realname = realname;
    this.setLayout = setLayout;
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View view) {
    // Valid only for the root view of mine_fragment; any other view makes the base bind
    // fail.
    return (MineFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_fragment);
  }
}
