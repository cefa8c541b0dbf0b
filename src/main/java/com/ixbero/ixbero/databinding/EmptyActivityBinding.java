package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.empty_activity. It holds the title bar, whose left title names the
 * measurement, and the button on to ECG collection.
 */
public abstract class EmptyActivityBinding extends ViewDataBinding {
  /**
   * The two fields have different types, so swapping them in the constructor would not compile.
   */
  @NonNull
  public final TextView goPort;

  @NonNull
  public final TitleBar titleTv;

  protected EmptyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goPort, TitleBar titleTv) {
    // The fields are assigned after the base constructor returns and are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.goPort = goPort;
    this.titleTv = titleTv;
  }

  @NonNull
  public static EmptyActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of empty_activity; any other view makes the base bind
    // fail.
    return (EmptyActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.empty_activity);
  }
}
