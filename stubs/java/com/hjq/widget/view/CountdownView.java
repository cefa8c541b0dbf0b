/* Replacement for com.hjq.widget's view.CountdownView (no registry serves it): once started it is
   disabled and counts 60 seconds down in its text, then gets its text back and is enabled again. */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence mText;
    private int mSeconds;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mText = getText();
        mSeconds = TOTAL_SECONDS;
        setEnabled(false);
        run();
    }

    /** One tick: shows the seconds left, or ends the countdown. */
    @Override
    public void run() {
        if (mSeconds == 0) {
            setText(mText);
            setEnabled(true);
        } else {
            setText(mSeconds-- + " s");
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
