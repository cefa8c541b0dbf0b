package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.advice_activity. It holds the feedback type choice, the text field, the
 * picture grid and the submit button.
 */
public abstract class AdviceActivityBinding extends ViewDataBinding {
  /**
   * Each field is a view set once in the constructor; nothing here updates what the views show.
   */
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
    // _localFieldCount arrives as 0 from AdviceActivityBindingImpl, which observes no fields. The
    // view parameters are in alphabetical order of field name, so typeRg comes last.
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
  public static AdviceActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of advice_activity; any other view makes the base bind
    // fail.
    return (AdviceActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.advice_activity);
  }
}
