/*
 * Gives typed access to the views of the personal_data_activity layout: one avatar image and eight
 * SettingBar rows. Every static inflate and bind method ends in ViewDataBinding, either
 * inflateInternal or bind, with R.layout.personal_data_activity, and casts the result back to this
 * type. The concrete subclass looks up the views and hands them to the protected constructor,
 * which stores each one in a final field. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.widget.layout.SettingBar;
import com.ixbero.ixbero.R;

public abstract class PersonalDataActivityBinding extends ViewDataBinding {
  /**
   * 用户头像
   */
  @NonNull
  public final AppCompatImageView avatar;

  /**
   * 出生日期
   */
  @NonNull
  public final SettingBar birthday;

  /**
   * 用户头像选择设置条目
   */
  @NonNull
  public final SettingBar flPersonDataAvatar;

  /**
   * 用户性别
   */
  @NonNull
  public final SettingBar gender;

  /**
   * 用户身高
   */
  @NonNull
  public final SettingBar height;

  /**
   * 用户名字
   */
  @NonNull
  public final SettingBar realname;

  /**
   * 联系人
   */
  @NonNull
  public final SettingBar sbPersonDataContact;

  /**
   * 联系人电话
   */
  @NonNull
  public final SettingBar sbPersonDataContactPhone;

  /**
   * 用户体重
   */
  @NonNull
  public final SettingBar weight;

  /**
   * Argument order must match the order in which the subclass passes its looked-up views. Eight of
   * the nine parameters are SettingBar, so swapping two of them still compiles but puts the wrong
   * row in a field, for example gender in height.
   */
  protected PersonalDataActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, SettingBar birthday, SettingBar flPersonDataAvatar,
      SettingBar gender, SettingBar height, SettingBar realname, SettingBar sbPersonDataContact,
      SettingBar sbPersonDataContactPhone, SettingBar weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.birthday = birthday;
    this.flPersonDataAvatar = flPersonDataAvatar;
    this.gender = gender;
    this.height = height;
    this.realname = realname;
    this.sbPersonDataContact = sbPersonDataContact;
    this.sbPersonDataContactPhone = sbPersonDataContactPhone;
    this.weight = weight;
  }

  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with a null root and false
    // it comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this layout id, so the binding it builds is
    // for personal_data_activity.
    return (PersonalDataActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_data_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PersonalDataActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_data_activity, null, false, component);
  }

  /**
   * The view must have been inflated from personal_data_activity. A view from another layout gives
   * a binding of another type, and the cast then fails.
   */
  public static PersonalDataActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDataActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalDataActivityBinding)bind(component, view, R.layout.personal_data_activity);
  }
}
