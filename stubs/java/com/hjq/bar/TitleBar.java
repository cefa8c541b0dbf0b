/* Replacement for com.hjq.bar's TitleBar (no registry serves it): a bar with a left text, a
   centred title and a right text; side clicks go to an OnTitleBarListener. Without a
   title attribute it shows the label of its activity. */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixbero.ixbero.R;

/**
 * Shows no back arrow on the left, unlike the hjq TitleBar, which draws one by default.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = a.hasValueOrEmpty(R.styleable.TitleBar_title)
                ? a.getText(R.styleable.TitleBar_title) : activityLabel(context);
        mLeftView = addText(a.getText(R.styleable.TitleBar_leftTitle), 15, Gravity.START);
        // The title gets no click listener, so clicks on it reach nothing, unlike the hjq
        // TitleBar, which reports them through onTitleClick.
        addText(title, 17, Gravity.CENTER_HORIZONTAL);
        mRightView = addText(a.getText(R.styleable.TitleBar_rightTitle), 15, Gravity.END);
        a.recycle();
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        setMinimumHeight(dp(48));
    }

    private TextView addText(CharSequence text, int sp, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setSingleLine();
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(15), 0, dp(15), 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static CharSequence activityLabel(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getTitle();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(this);
        } else {
            mListener.onRightClick(this);
        }
    }
}
