/*
 * Gives typed access to the views of the record_fragment layout: a calendar, a title bar, two
 * month arrow images, a title date, a chosen-date text, a RecyclerView and a plain View named
 * empTyView. The static inflate and bind methods pass R.layout.record_fragment to ViewDataBinding
 * and cast the result to this type. The subclass supplies the views in constructor order.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.othershe.calendarview.weiget.CalendarView;
import com.ixbero.ixbero.R;

public abstract class RecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView chooseDateTv;

  /**
   * Typed only as View, so callers get just the View methods on it without a cast.
   */
  @NonNull
  public final View empTyView;

  @NonNull
  public final ImageView lastMonth;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleDate;

  /**
   * Order matters where types repeat: chooseDateTv and titleDate are both TextView, and lastMonth
   * and nextMonth are both ImageView, so a swap compiles but crosses the fields.
   */
  protected RecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, TextView chooseDateTv, View empTyView, ImageView lastMonth,
      ImageView nextMonth, RecyclerView rv, TitleBar titleBar, TextView titleDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.chooseDateTv = chooseDateTv;
    this.empTyView = empTyView;
    this.lastMonth = lastMonth;
    this.nextMonth = nextMonth;
    this.rv = rv;
    this.titleBar = titleBar;
    this.titleDate = titleDate;
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding is built for the record_fragment layout id.
    return (RecordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.record_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.record_fragment, null, false, component);
  }

  /**
   * Only works on a view inflated from record_fragment; a root of another layout makes the cast
   * fail.
   */
  public static RecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordFragmentBinding)bind(component, view, R.layout.record_fragment);
  }
}
