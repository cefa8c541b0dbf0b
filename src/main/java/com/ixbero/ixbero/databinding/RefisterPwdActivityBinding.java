/*
 * Gives typed access to the three views of the refister_pwd_activity layout: two password fields
 * and a submit button. The static inflate and bind methods pass R.layout.refister_pwd_activity to
 * ViewDataBinding and cast the result to this type. The subclass supplies the views to the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;
import com.ixbero.ixbero.R;

public abstract class RefisterPwdActivityBinding extends ViewDataBinding {
  /**
   * 提交按钮
   *
   * @see com.hjq.widget.view.SubmitButton
   */
  @NonNull
  public final SubmitButton btnCommit;

  /**
   * 注册新密码1
   *
   * @see com.hjq.widget.view.PasswordEditText
   */
  @NonNull
  public final PasswordEditText etRegisterPassword1;

  /**
   * 注册新密码2
   *
   * @see com.hjq.widget.view.PasswordEditText
   */
  @NonNull
  public final PasswordEditText etRegisterPassword2;

  /**
   * Both password parameters are PasswordEditText, so passing them in the wrong order compiles but
   * swaps the first and second fields.
   */
  protected RefisterPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubmitButton btnCommit, PasswordEditText etRegisterPassword1,
      PasswordEditText etRegisterPassword2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etRegisterPassword1 = etRegisterPassword1;
    this.etRegisterPassword2 = etRegisterPassword2;
  }

  @NonNull
  public static RefisterPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefisterPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding is created for the refister_pwd_activity layout id.
    return (RefisterPwdActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.refister_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RefisterPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefisterPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RefisterPwdActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.refister_pwd_activity, null, false, component);
  }

  /**
   * The view must come from refister_pwd_activity, or the cast fails.
   */
  public static RefisterPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefisterPwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefisterPwdActivityBinding)bind(component, view, R.layout.refister_pwd_activity);
  }
}
