/*
 * Exposes every id'd view of the heart_report_detail_activity layout as a typed final field. These
 * are text views, linear layouts, a button, image views, a NestedScrollView and a TitleBar. It
 * declares no bindable variables, so screens fill these views by hand after inflating. Instances
 * come from the static inflate overloads, which inflate the layout and let the binding mapper
 * build the concrete subclass, or from bind on a root view already inflated from this layout.
 * Overloads without a component argument forward DataBindingUtil's default component.
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.ixbero.ixbero.R;

public abstract class HeartReportDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView ageTv2;

  @NonNull
  public final TextView applyReportBtn;

  @NonNull
  public final TextView aveHeartRate;

  @NonNull
  public final TextView bindDeviceTv;

  /**
   * Each field type must match the class of the view in the layout, because the subclass casts
   * each found view to the declared type before passing it here.
   */
  @NonNull
  public final NestedScrollView detailReported;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTime2;

  @NonNull
  public final TextView heartBeatTotal;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView longTime;

  @NonNull
  public final TextView longTime2;

  @NonNull
  public final TextView maxHeartRate;

  @NonNull
  public final TextView minHeartRate;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameTv2;

  @NonNull
  public final LinearLayout noReportLayout;

  @NonNull
  public final TextView orgTv;

  @NonNull
  public final TextView pingguTimeTv;

  @NonNull
  public final LinearLayout playback;

  @NonNull
  public final Button portPdfBtn;

  @NonNull
  public final TextView readTimeTv;

  @NonNull
  public final TextView reportContentLabel;

  @NonNull
  public final TextView reportContentTv;

  @NonNull
  public final LinearLayout reportDetailLayout;

  @NonNull
  public final LinearLayout reportDetailTitle;

  @NonNull
  public final TextView roomTotal;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView sexTv2;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTime2;

  @NonNull
  public final TextView svrTotal;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * TitleBar comes from the com.hjq.bar library, so the layout's view with this id must be of that
   * class or the cast in the subclass fails.
   */
  @NonNull
  public final TitleBar titleTv;

  @NonNull
  public final ImageView v1;

  @NonNull
  public final ImageView v2;

  @NonNull
  public final ImageView v3;

  @NonNull
  public final TextView version;

  /**
   * Takes views that are already found and cast, in alphabetical field order, and only stores
   * them, with no lookup or null check. _localFieldCount sizes the parent's table of observed
   * fields, and the subclass passes 0 because the layout observes nothing.
   */
  protected HeartReportDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ageTv, TextView ageTv2, TextView applyReportBtn,
      TextView aveHeartRate, TextView bindDeviceTv, NestedScrollView detailReported,
      TextView deviceIdTv, TextView deviceName, TextView deviceSn, TextView endTime,
      TextView endTime2, TextView heartBeatTotal, ImageView iv3, TextView longTime,
      TextView longTime2, TextView maxHeartRate, TextView minHeartRate, TextView nameTv,
      TextView nameTv2, LinearLayout noReportLayout, TextView orgTv, TextView pingguTimeTv,
      LinearLayout playback, Button portPdfBtn, TextView readTimeTv, TextView reportContentLabel,
      TextView reportContentTv, LinearLayout reportDetailLayout, LinearLayout reportDetailTitle,
      TextView roomTotal, TextView sexTv, TextView sexTv2, TextView startTime, TextView startTime2,
      TextView svrTotal, TextView title, TextView title2, TitleBar titleTv, ImageView v1,
      ImageView v2, ImageView v3, TextView version) {
    // The super call must come first, so the component and root are registered with
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.ageTv2 = ageTv2;
    this.applyReportBtn = applyReportBtn;
    this.aveHeartRate = aveHeartRate;
    this.bindDeviceTv = bindDeviceTv;
    this.detailReported = detailReported;
    this.deviceIdTv = deviceIdTv;
    this.deviceName = deviceName;
    this.deviceSn = deviceSn;
    this.endTime = endTime;
    this.endTime2 = endTime2;
    this.heartBeatTotal = heartBeatTotal;
    this.iv3 = iv3;
    this.longTime = longTime;
    this.longTime2 = longTime2;
    this.maxHeartRate = maxHeartRate;
    this.minHeartRate = minHeartRate;
    this.nameTv = nameTv;
    this.nameTv2 = nameTv2;
    this.noReportLayout = noReportLayout;
    this.orgTv = orgTv;
    this.pingguTimeTv = pingguTimeTv;
    this.playback = playback;
    this.portPdfBtn = portPdfBtn;
    this.readTimeTv = readTimeTv;
    this.reportContentLabel = reportContentLabel;
    this.reportContentTv = reportContentTv;
    this.reportDetailLayout = reportDetailLayout;
    this.reportDetailTitle = reportDetailTitle;
    this.roomTotal = roomTotal;
    this.sexTv = sexTv;
    this.sexTv2 = sexTv2;
    this.startTime = startTime;
    this.startTime2 = startTime2;
    this.svrTotal = svrTotal;
    this.title = title;
    this.title2 = title2;
    this.titleTv = titleTv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.version = version;
  }

  @NonNull
  @Deprecated
  public static HeartReportDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id. With attachToRoot true the result is added under
    // root; with false, a non-null root only lends layout params.
    return ViewDataBinding.<HeartReportDetailActivityBinding>inflateInternal(inflater, R.layout.heart_report_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeartReportDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, so its root gets no layout params from a
    // parent.
    return ViewDataBinding.<HeartReportDetailActivityBinding>inflateInternal(inflater, R.layout.heart_report_detail_activity, null, false, component);
  }

  @NonNull
  public static HeartReportDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, using DataBindingUtil's default component instead
    // of a caller-given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeartReportDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument form with the default component, so the tree comes
    // back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeartReportDetailActivityBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be a root inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeartReportDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from heart_report_detail_activity, because the layout id
    // picks the binding class and the cast relies on it.
    return (HeartReportDetailActivityBinding)bind(component, view, R.layout.heart_report_detail_activity);
  }
}
