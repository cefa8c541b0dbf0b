/* Replacement for com.hjq.widget's view.PasswordEditText (no registry serves it): a text field
   that masks what is typed. */
package com.hjq.widget.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub always masks the text; the library's field also has an icon that shows it.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
