package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.ixbero.ixbero.R;

/**
 * Binding for R.layout.empty_activity. It holds the title bar, whose left title names the
 * measurement, and the button on to ECG collection.
 */
public abstract class EmptyActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView goPort;

  @NonNull
  public final TitleBar titleTv;

  protected EmptyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goPort, TitleBar titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goPort = goPort;
    this.titleTv = titleTv;
  }

  @NonNull
  @Deprecated
  public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to empty_activity. A null component means no custom binding adapters are
    // applied.
    return ViewDataBinding.<EmptyActivityBinding>inflateInternal(inflater, R.layout.empty_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyActivityBinding>inflateInternal(inflater, R.layout.empty_activity, null, false, component);
  }

  @NonNull
  public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of empty_activity; any other view makes the base bind
    // fail.
    return (EmptyActivityBinding)bind(component, view, R.layout.empty_activity);
  }
}
