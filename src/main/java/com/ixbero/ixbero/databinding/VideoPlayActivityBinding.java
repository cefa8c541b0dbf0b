/*
 * Abstract binding for the video_play_activity layout. It exposes the player view and the title
 * bar as final fields, which a subclass constructor fills once. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one.
 */
package com.ixbero.ixbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.widget.PlayerView;

public abstract class VideoPlayActivityBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView pvVideoPlayView;
    @NonNull
    public final com.hjq.bar.TitleBar titleTv;
  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the Impl passes
   * 0. The two views must arrive already found and cast by the subclass.
   */
  protected VideoPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PlayerView pvVideoPlayView
        , com.hjq.bar.TitleBar titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pvVideoPlayView = pvVideoPlayView;
        this.titleTv = titleTv;
    }
    @NonNull
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the parent supply layout params without the
        // view being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoPlayActivityBinding>inflateInternal(inflater, R.layout.video_play_activity, root, attachToRoot, component);
    }
    @NonNull
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false for attaching, so the returned root has no parent and no
        // layout params from one.
        return ViewDataBinding.<VideoPlayActivityBinding>inflateInternal(inflater, R.layout.video_play_activity, null, false, component);
    }
    public static VideoPlayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoPlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the layout id so the binding for this view is
        // looked up or created for video_play_activity.
        return (VideoPlayActivityBinding)bind(component, view, R.layout.video_play_activity);
    }
}
