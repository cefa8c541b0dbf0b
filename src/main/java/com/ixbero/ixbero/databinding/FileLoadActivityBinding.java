package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.file_load_activity. It holds the progress bar and text of a report download.
 */
public abstract class FileLoadActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  protected FileLoadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @NonNull
  @Deprecated
  public static FileLoadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to file_load_activity. A null component means no custom binding adapters are
    // applied.
    return ViewDataBinding.<FileLoadActivityBinding>inflateInternal(inflater, R.layout.file_load_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FileLoadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileLoadActivityBinding>inflateInternal(inflater, R.layout.file_load_activity, null, false, component);
  }

  @NonNull
  public static FileLoadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileLoadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileLoadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileLoadActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of file_load_activity; any other view makes the base bind
    // fail.
    return (FileLoadActivityBinding)bind(component, view, R.layout.file_load_activity);
  }
}
