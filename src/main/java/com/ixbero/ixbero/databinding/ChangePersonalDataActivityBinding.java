package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.change_personal_data_activity. It holds the name field, the two gender
 * halves and the year, month and day pickers.
 */
public abstract class ChangePersonalDataActivityBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so each one keeps pointing at the view
   * inflated for this binding for the binding's whole life.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView genderIv1;

  @NonNull
  public final ImageView genderIv2;

  @NonNull
  public final LinearLayout genderLayout1;

  @NonNull
  public final LinearLayout genderLayout2;

  @NonNull
  public final TextView genderTv1;

  @NonNull
  public final TextView genderTv2;

  /**
   * The pickers are declared day, month, year, which is the reverse of their layout order. Their
   * slots therefore run 10, 9, 8 in the constructor casts.
   */
  @NonNull
  public final RecyclerView mDayView;

  @NonNull
  public final RecyclerView mMonthView;

  @NonNull
  public final RecyclerView mYearView;

  @NonNull
  public final EditText realNameEt;

  /**
   * The order of these arguments must match the casts in ChangePersonalDataActivityBindingImpl.
   * Several of them share a type, so a mix-up compiles cleanly.
   */
  protected ChangePersonalDataActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, ImageView genderIv1, ImageView genderIv2,
      LinearLayout genderLayout1, LinearLayout genderLayout2, TextView genderTv1,
      TextView genderTv2, RecyclerView mDayView, RecyclerView mMonthView, RecyclerView mYearView,
      EditText realNameEt) {
    // Fields are assigned only after the base constructor returns, so nothing the base does can
    // see these views yet.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.genderIv1 = genderIv1;
    this.genderIv2 = genderIv2;
    this.genderLayout1 = genderLayout1;
    this.genderLayout2 = genderLayout2;
    this.genderTv1 = genderTv1;
    this.genderTv2 = genderTv2;
    this.mDayView = mDayView;
    this.mMonthView = mMonthView;
    this.mYearView = mYearView;
    this.realNameEt = realNameEt;
  }

  @NonNull
  public static ChangePersonalDataActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of change_personal_data_activity; any other view makes the base bind
    // fail.
    return (ChangePersonalDataActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.change_personal_data_activity);
  }
}
