package com.ixbero.ixbero.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A CollapsingToolbarLayout that tells a listener when its scrims are shown or hidden, i.e. when
 * the toolbar collapses past the trigger or opens again. Scrims change only when the layout has a
 * content or status bar scrim (app:contentScrim).
 */
public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener mListener;
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // The superclass always runs, but the listener hears only real changes. mScrimsShown
        // starts false, so a first call that hides the scrims is not reported.
        if (mScrimsShown != shown) {
            mScrimsShown = shown;
            if (mListener != null) {
                mListener.onScrimsStateChange(this, shown);
            }
        }
    }

    /**
     * Only one listener is held. Null removes it.
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {

        /**
         * @param shown true when the scrims turned visible (collapsed), false when hidden
         */
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
