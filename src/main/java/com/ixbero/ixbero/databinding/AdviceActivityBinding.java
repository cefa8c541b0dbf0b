package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.advice_activity. It holds the feedback type choice, the text field, the
 * picture grid and the submit button.
 */
public abstract class AdviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final GridView pictureGv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton typeRb1;

  @NonNull
  public final RadioButton typeRb2;

  @NonNull
  public final RadioButton typeRb3;

  @NonNull
  public final RadioGroup typeRg;

  /**
   * The order of these arguments must match the casts in AdviceActivityBindingImpl. Several of them
   * share a type, so a mix-up compiles cleanly.
   */
  protected AdviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEt, GridView pictureGv, Button submitBtn, RadioButton typeRb1,
      RadioButton typeRb2, RadioButton typeRb3, RadioGroup typeRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.pictureGv = pictureGv;
    this.submitBtn = submitBtn;
    this.typeRb1 = typeRb1;
    this.typeRb2 = typeRb2;
    this.typeRb3 = typeRb3;
    this.typeRg = typeRg;
  }

  @NonNull
  @Deprecated
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to advice_activity. A null component means no custom binding adapters are
    // applied.
    return ViewDataBinding.<AdviceActivityBinding>inflateInternal(inflater, R.layout.advice_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdviceActivityBinding>inflateInternal(inflater, R.layout.advice_activity, null, false, component);
  }

  @NonNull
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdviceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdviceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of advice_activity; any other view makes the base bind
    // fail.
    return (AdviceActivityBinding)bind(component, view, R.layout.advice_activity);
  }
}
