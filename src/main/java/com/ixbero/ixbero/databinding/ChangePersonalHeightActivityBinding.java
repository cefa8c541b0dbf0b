package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsp.RulerView;
import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.change_personal_height_activity. It holds the height and weight fields with
 * their rulers and the save button.
 */
public abstract class ChangePersonalHeightActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText heightEt;

  @NonNull
  public final RulerView heightRuler;

  @NonNull
  public final EditText weightEt;

  @NonNull
  public final RulerView weightRuler;

  /**
   * The order of these arguments must match the casts in ChangePersonalHeightActivityBindingImpl.
   * Several of them share a type, so a mix-up compiles cleanly.
   */
  protected ChangePersonalHeightActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, EditText heightEt, RulerView heightRuler,
      EditText weightEt, RulerView weightRuler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.heightEt = heightEt;
    this.heightRuler = heightRuler;
    this.weightEt = weightEt;
    this.weightRuler = weightRuler;
  }

  @NonNull
  @Deprecated
  public static ChangePersonalHeightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to change_personal_height_activity. A null component means no custom binding adapters are
    // applied.
    return ViewDataBinding.<ChangePersonalHeightActivityBinding>inflateInternal(inflater, R.layout.change_personal_height_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangePersonalHeightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePersonalHeightActivityBinding>inflateInternal(inflater, R.layout.change_personal_height_activity, null, false, component);
  }

  @NonNull
  public static ChangePersonalHeightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePersonalHeightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePersonalHeightActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePersonalHeightActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of change_personal_height_activity; any other view makes the base bind
    // fail.
    return (ChangePersonalHeightActivityBinding)bind(component, view, R.layout.change_personal_height_activity);
  }
}
