/* Replacement for com.hjq.widget's layout.SettingBar (no registry serves it): a settings row with
   a text on the left and a text on the right. */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixbero.ixbero.R;

public class SettingBar extends FrameLayout {

    private final TextView mRightView;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // Only bar_leftText is read from XML; the library's SettingBar also takes its right text
        // from XML, but here that text comes only from setRightText.
        addText(a.getText(R.styleable.SettingBar_bar_leftText), 0xFF333333, Gravity.START);
        a.recycle();
        mRightView = addText(null, 0xFF999999, Gravity.END);
        setMinimumHeight(dp(50));
    }

    private TextView addText(CharSequence text, int color, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setSingleLine();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                gravity | Gravity.CENTER_VERTICAL);
        params.setMarginStart(dp(15));
        params.setMarginEnd(dp(15));
        addView(view, params);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }
}
