/*
 * Plays one video whose URL comes from GetVideoApi. The title comes from the "type" extra: 2 gives
 * the operation title, and any other value, or no extra, gives the experience title. mLoaded ties
 * the lifecycle to the request: onResume restarts playback only once a source has been set, while
 * onPause always pauses.
 */
package com.ixbero.ixbero.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.VideoPlayActivityBinding;
import com.ixbero.ixbero.http.api.GetVideoApi;
import com.ixbero.ixbero.http.model.HttpData;

/**
 * 视频: plays the video the server names; the "type" extra (1 体验, 2 操作) gives the title.
 */
public final class VideoPlayActivity extends AppActivity {

    private VideoPlayActivityBinding mBinding;
    /** Whether the video's address has arrived */
    private boolean mLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.video_play_activity;
    }

    @Override
    protected void initLayout() {
        // The title bar shows the screen's title when it is inflated
        setTitle(getIntent().getIntExtra("type", 1) == 2 ? "操作视频" : "体验视频");
        super.initLayout();
    }

    @Override
    protected void initView() {
        mBinding = VideoPlayActivityBinding.bind(rootView);
    }

    @Override
    protected void initData() {
        EasyHttp.get(this)
                .api(new GetVideoApi())
                .request(new HttpCallback<HttpData<GetVideoApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<GetVideoApi.Bean> data) {
                        mBinding.pvVideoPlayView.setVideoSource(data.getData().file_url);
                        mBinding.pvVideoPlayView.start();
                        // Set only after the source is given, so a resume before the reply arrives
                        // does not start a view with no source.
                        mLoaded = true;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLoaded) {
            // PlayerView seeks back to the position it saved in pause, so playback goes on where
            // it stopped.
            mBinding.pvVideoPlayView.start();
        }
    }

    @Override
    protected void onPause() {
        // Runs whether or not a source has been set yet.
        mBinding.pvVideoPlayView.pause();
        super.onPause();
    }
}
