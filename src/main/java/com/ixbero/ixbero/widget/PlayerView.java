package com.ixbero.ixbero.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A plain video player: a centred VideoView that plays a file path or a URL; a tap toggles
 * play and pause.
 */
public final class PlayerView extends FrameLayout {

    private final VideoView mVideoView;
    /** Where pause() left off, so start() goes on from there after the screen comes back. */
    private int mPosition;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        // WRAP_CONTENT with CENTER keeps the video at its own size in the middle of the frame.
        addView(mVideoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                pause();
            } else {
                start();
            }
        });
    }

    /**
     * Sets what to play: a URL (http://...) or a local file path.
     */
    public void setVideoSource(String source) {
        mVideoView.setVideoURI(Uri.parse(source));
    }

    /**
     * Plays, at once or as soon as the video is ready. Call it in the screen's onResume too.
     */
    public void start() {
        // 0 means no position is saved; a saved one is used once and then cleared.
        if (mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mPosition = 0;
        }
        // VideoView plays once the video is ready when it is started before preparing finishes.
        mVideoView.start();
    }

    /**
     * Pauses and keeps the position. Call it in the screen's onPause.
     */
    public void pause() {
        // For example, pausing at 12500 ms makes the next start seek to 12500 ms.
        mPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }
}
