/* Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): only its type is used,
   as a view in a layout. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        // Sets up no player, so nothing plays, unlike GSYVideoPlayer's own view.
        super(context, attrs);
    }
}
