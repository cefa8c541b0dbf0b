/*
 * Gives typed access to the views of the refister_phone_activity layout: a phone field, a code
 * field, a countdown view, a commit button, and an agreement row with a checkbox and four
 * TextViews. The static inflate and bind methods pass R.layout.refister_phone_activity to
 * ViewDataBinding and cast the result to this type. The concrete subclass finds the views and
 * passes them to the protected constructor in field order. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.ixbero.ixbero.R;

public abstract class RefisterPhoneActivityBinding extends ViewDataBinding {
  /**
   * Holds the view with id LinearLayout_Agreement, which the subclass takes from slot 5.
   */
  @NonNull
  public final LinearLayout LinearLayoutAgreement;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView agreementAnd;

  /**
   * Holds the checkbox with id agreementCb, found in slot 6.
   */
  @NonNull
  public final CheckBox agreementCb;

  /**
   * 提交按钮
   */
  @NonNull
  public final AppCompatButton btnPasswordForgetCommit;

  /**
   * 获取验证码
   */
  @NonNull
  public final CountdownView cvPasswordForgetCountdown;

  /**
   * 验证码
   */
  @NonNull
  public final EditText etPasswordForgetCode;

  /**
   * 手机号
   */
  @NonNull
  public final ClearEditText etPasswordForgetPhone;

  @NonNull
  public final TextView tv1;

  /**
   * Four parameters are TextView: agreement1, agreement2, agreementAnd and tv1. Their order here
   * decides which field gets which view, and a swap still compiles.
   */
  protected RefisterPhoneActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LinearLayoutAgreement, TextView agreement1,
      TextView agreement2, TextView agreementAnd, CheckBox agreementCb,
      AppCompatButton btnPasswordForgetCommit, CountdownView cvPasswordForgetCountdown,
      EditText etPasswordForgetCode, ClearEditText etPasswordForgetPhone, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearLayoutAgreement = LinearLayoutAgreement;
    this.agreement1 = agreement1;
    this.agreement2 = agreement2;
    this.agreementAnd = agreementAnd;
    this.agreementCb = agreementCb;
    this.btnPasswordForgetCommit = btnPasswordForgetCommit;
    this.cvPasswordForgetCountdown = cvPasswordForgetCountdown;
    this.etPasswordForgetCode = etPasswordForgetCode;
    this.etPasswordForgetPhone = etPasswordForgetPhone;
    this.tv1 = tv1;
  }

  @NonNull
  public static RefisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding for the refister_phone_activity
    // layout id.
    return (RefisterPhoneActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.refister_phone_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RefisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RefisterPhoneActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.refister_phone_activity, null, false, component);
  }

  /**
   * The view must come from refister_phone_activity; a view from another layout makes the cast
   * fail.
   */
  public static RefisterPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefisterPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefisterPhoneActivityBinding)bind(component, view, R.layout.refister_phone_activity);
  }
}
