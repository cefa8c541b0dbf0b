/* Replacement for com.github.chrisbanes.photoview.PhotoView (2.x is not served): an image view
   that shows the whole picture centred; the callers only load an image into it. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike PhotoView, nothing here zooms.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
