/*
 * Builder for a loading dialog that inflates wait_dialog and opens with a scale animation;
 * setMessage sets the text of its message view and returns the builder for chaining.
 */
package com.ixbero.ixbero.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.hjq.base.BaseDialog;
import com.ixbero.ixbero.R;

/**
 * 等待加载对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(LayoutInflater.from(context).inflate(R.layout.wait_dialog, null));
            setAnimStyle(BaseDialog.ANIM_SCALE);
        }

        public Builder setMessage(CharSequence text) {
            return setText(R.id.tv_wait_message, text);
        }
    }
}
