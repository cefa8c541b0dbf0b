/* Replacement for com.hjq.base's BaseDialog (no registry serves it): a title-less dialog over a
   given content view, put together by its Builder (text and clicks by view id, window animation). */
package com.hjq.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

public class BaseDialog extends Dialog {

    /** Scale-and-fade window animation. */
    public static final int ANIM_SCALE = android.R.style.Animation_Dialog;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view draws its own background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private View mContentView;
        private int mAnimStyle;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        /** Sets the text of a TextView in the content view. */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) mContentView.findViewById(id)).setText(text);
            return (B) this;
        }

        /** Reports clicks on a view of the content view together with the dialog. */
        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            mContentView.findViewById(id).setOnClickListener(v -> listener.onClick(mDialog, v));
            return (B) this;
        }

        public BaseDialog create() {
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            if (mAnimStyle != 0) {
                mDialog.getWindow().setWindowAnimations(mAnimStyle);
            }
            return mDialog;
        }

        /** Creates the dialog on first use, then shows it. */
        public void show() {
            if (mDialog == null) {
                create();
            }
            mDialog.show();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
