/* Replacement for com.hjq.widget's view.SubmitButton (no registry serves it): only its type is
   used (in an unused binding), so it is a plain button. */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SubmitButton extends AppCompatButton {

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
