package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsp.RulerView;
import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.change_personal_height_activity. It holds the height and weight fields with
 * their rulers and the save button.
 */
public abstract class ChangePersonalHeightActivityBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they keep the views inflated for this
   * binding.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText heightEt;

  /**
   * Each ruler follows its text field in slot order: height is slots 1 and 2, weight is slots 3
   * and 4.
   */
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
    // The base constructor runs before any of these assignments, so the fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.heightEt = heightEt;
    this.heightRuler = heightRuler;
    this.weightEt = weightEt;
    this.weightRuler = weightRuler;
  }

  @NonNull
  public static ChangePersonalHeightActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of change_personal_height_activity; any other view makes the base bind
    // fail.
    return (ChangePersonalHeightActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.change_personal_height_activity);
  }
}
