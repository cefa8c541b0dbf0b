package com.ixbero.ixbero.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.file_load_activity. It holds the progress bar and text of a report download.
 */
public abstract class FileLoadActivityBinding extends ViewDataBinding {
  /**
   * The fields are final and keep the views inflated with this binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  /**
   * The two arguments have different types, so an order mix-up fails to compile.
   */
  protected FileLoadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @NonNull
  public static FileLoadActivityBinding bind(@NonNull View view) {
    // Valid only for the root view of file_load_activity; any other view makes the base bind
    // fail.
    return (FileLoadActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.file_load_activity);
  }
}
