/*
 * Runs the home screen. It switches between the bound-device and unbound panels based on a stored
 * device address, sends taps to other screens, and runs an auto-scrolling image banner loaded over
 * HTTP. initData creates the handler before getBanner sends its request. On success, getBanner
 * builds one ImageView per item, plus one dot per item when there is more than one, sets the pager
 * adapter and starts a single-thread scheduler. Each scheduler tick advances currentItem and posts
 * a message, and the handler moves the pager to that page. The page listener recolours the dots
 * and copies a swiped position back into currentItem, and onDestroyView shuts the scheduler down.
 */
package com.ixbero.ixbero.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.TitleBarFragment;
import com.ixbero.ixbero.http.api.BannerApi;
import com.ixbero.ixbero.http.model.ListHttpData;
import com.ixbero.ixbero.other.SPUtils;
import com.ixbero.ixbero.other.WeakReferenceHandler;
import com.ixbero.ixbero.ui.activity.HomeActivity;
import com.ixbero.ixbero.ui.activity.VideoPlayActivity;
import com.ixbero.ixbero.ui.activity.heartport.HeartPortListActivity;
import com.ixbero.ixbero.ui.activity.home.BindDeviceActivity;
import com.ixbero.ixbero.ui.activity.home.DeviceInfoActivity;
import com.ixbero.ixbero.ui.activity.home.EmptyActivity;
import com.ixbero.ixbero.ui.activity.home.HertCollectActivity;
import com.ixbero.ixbero.ui.activity.home.QuestionListActivity;
import com.ixbero.ixbero.ui.activity.uploaddata.UploadDataActivity;
import com.ixbero.ixbero.ui.adapter.ViewPagerAdapter;
import com.ixbero.ixbero.widget.XCollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public final class HomeFragment extends TitleBarFragment<HomeActivity> implements XCollapsingToolbarLayout.OnScrimsListener {
    private TextView bindDeviceTv,bindDeviceTv2;
    private LinearLayout unBindDeviceLayout,hasBindDeviceLayout;
    private LinearLayout heartCollectLl,heartReportLl,uploadDataLl,tizhong,xueya,xuetang;
    private TextView deviceName,deviceInfoTv;

    private ViewPager banner;
    private List<ImageView> imageViews;//图片的集合
    /**
     * Indicator views in page order, filled only when the banner has more than one item, which is
     * also the only case where MyPageChangeListener reads it.
     */
    private List<View> dots;
    private LinearLayout ll_dot;
    private FrameLayout frame_ad;
    private ScheduledExecutorService scheduledExecutorService;//定时器
    /**
     * Created in initData, so it exists before any scheduler tick. scrollRunnable posts to it so
     * the page change happens in handleMessage rather than on the scheduler thread.
     */
    private Handler handler;
    private Runnable scrollRunnable = new Runnable() {
        public void run() {
            synchronized (banner) {
                // With 3 images and currentItem 2, (2 + 1) % 3 gives 0, so the banner loops back
                // to the first image. This only runs after startAd, which is reached only with at
                // least two items, so the size is never zero here.
                currentItem = (currentItem + 1) % imageViews.size();
                handler.obtainMessage().sendToTarget();
            }
        }
    };
    private int currentItem = 0;//当前显示图片的位置

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView() {
        bindDeviceTv = findViewById(R.id.bindDeviceTv);
        bindDeviceTv2 = findViewById(R.id.bindDeviceTv2);
        heartReportLl = findViewById(R.id.heartReportLl);
        uploadDataLl = findViewById(R.id.uploadDataLl);
        deviceName = findViewById(R.id.deviceName);
        deviceInfoTv = findViewById(R.id.deviceInfoTv);
        hasBindDeviceLayout = findViewById(R.id.hasBindDeviceLayout);
        unBindDeviceLayout = findViewById(R.id.unBindDeviceLayout);
        heartCollectLl = findViewById(R.id.heartCollectLl);
        xuetang = findViewById(R.id.xueTang);
        xueya = findViewById(R.id.xueya);
        tizhong = findViewById(R.id.tizhong);
        banner = findViewById(R.id.main_banner);
        ll_dot = findViewById(R.id.ll_dot);
        frame_ad = findViewById(R.id.frame_ad);
        ((XCollapsingToolbarLayout) findViewById(R.id.ctl_home_bar)).setOnScrimsListener(this);
        // The ad frame is sized from the raw screen width in pixels.
        int width = getScreenWidthInt(getContext());
        ViewGroup.LayoutParams params = frame_ad.getLayoutParams();
        params.width = width;
        // The height keeps a 0.46 ratio, so a 1080 px wide screen gives (int) 496.8 = 496 px.
        params.height = (int) (width * 0.46);
        frame_ad.setLayoutParams(params);
        // Every id listed here is dispatched through onClick.
        setOnClickListener(R.id.operateVideo, R.id.question,R.id.appLl,R.id.bindDeviceTv,R.id.bindDeviceTv2,R.id.heartReportLl, R.id.uploadDataLl, R.id.deviceInfoTv,R.id.heartCollectLl,R.id.xueTang,R.id.xueya,R.id.tizhong);
    }

    @Override
    protected void initData() {
        handler = new MyHandler(this);
        getBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing address falls back to "", which means no device is bound. The check runs on
        // every resume, so coming back from the binding screen refreshes which panel shows.
        if("".equals(SPUtils.get(getActivity(), "deviceAddress", ""))){
            hasBindDeviceLayout.setVisibility(View.GONE);
            unBindDeviceLayout.setVisibility(View.VISIBLE);
        }else{
            hasBindDeviceLayout.setVisibility(View.VISIBLE);
            deviceName.setText((String) SPUtils.get(getActivity(), "deviceName", ""));
            unBindDeviceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner's timer thread ends with the view it scrolls
        stopAd();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Views kept in fields are matched by reference, and the ones that aren't are matched by
        // id further down.
        if(v==bindDeviceTv||v==bindDeviceTv2){
            startActivity(BindDeviceActivity.class);
        }
        if(v==heartReportLl){
            startActivity(HeartPortListActivity.class);
        }
        if(v==uploadDataLl){
            // Uploading needs a stored device address. Without one, only a toast is shown and no
            // screen opens.
            if("".equals(SPUtils.get(getActivity(), "deviceAddress", "")))toast("请先绑定设备");
            else startActivity(UploadDataActivity.class);
        }
        if(v==deviceInfoTv){
            startActivity(DeviceInfoActivity.class);
        }
        if (v==xuetang){
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            // EmptyActivity is opened with type 1, 2 or 3 for the xueTang, xueya and tizhong views
            // respectively.
            intent.putExtra("type",1);
            startActivity(intent);
        }
        if (v==xueya){
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);
        }
        if (v==tizhong){
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            intent.putExtra("type",3);
            startActivity(intent);
        }
        if(v==heartCollectLl){
            // Same device-address check as the upload entry.
            if("".equals(SPUtils.get(getActivity(), "deviceAddress", "")))toast("请先绑定设备");
            else startActivity(HertCollectActivity.class);
        }
        // These views are not kept in fields, so their ids are compared instead.
        if (v.getId() == R.id.operateVideo) {
            //视频
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            // VideoPlayActivity receives type 2 from operateVideo and type 1 from appLl.
            intent.putExtra("type",2);
            startActivity(intent);
        }
        if (v.getId() == R.id.appLl) {
            //体验
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        }

        if (v.getId() == R.id.question) {
            //提问
            Intent intent = new Intent(getActivity(), QuestionListActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Light status bar text while the header is expanded; onScrimsStateChange switches it when
        // the scrim appears.
        return false;
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // Dark status bar text while the scrim is shown, light text when it is hidden.
        getStatusBarConfig().statusBarDarkFont(shown).init();
    }

    /**
     * Static, so it holds no implicit reference to the fragment. Messages are dropped when
     * getReferencedObject returns null or the fragment has no activity.
     */
    private static class MyHandler extends WeakReferenceHandler<HomeFragment> {
        public MyHandler(HomeFragment fragment) {
            super(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            HomeFragment fragment = getReferencedObject();
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            // Moving the pager fires onPageSelected, which updates the dots.
            fragment.banner.setCurrentItem(fragment.currentItem);
        }
    }

    private void getBanner(){
        // Each item in the response's data list becomes one banner page, with its cover loaded
        // into the image.
        EasyHttp.get(this).api(new BannerApi()).request(new HttpCallback<ListHttpData<BannerApi.Bean>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onSucceed(ListHttpData<BannerApi.Bean> result) {
                try {
                    // Lists are rebuilt on each successful response, so their sizes always match
                    // the current result.
                    imageViews = new ArrayList<>();
                    dots = new ArrayList<>();

                    for (int i = 0; i < result.getData().size(); i++) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(imageView.getContext()).load(result.getData().get(i).cover).into(imageView);
                        imageViews.add(imageView);
                        // A single image gets no indicator dots, and further down no listener or
                        // auto-scroll.
                        if (1 < result.getData().size()) {
                            View dotLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_dot, null);
                            View v_dot = dotLayout.findViewById(R.id.v_dot);
                            // The first dot starts focused because the pager shows page 0 once the
                            // adapter is set.
                            if (i == 0) {
                                //默认选中第一个
                                v_dot.setBackgroundResource(R.drawable.dot_focused);
                            }
                            dots.add(v_dot);
                            ll_dot.addView(dotLayout);
                        }
                    }


                    //设置适配器
                    banner.setAdapter(new ViewPagerAdapter(imageViews));
                    // stopAd before startAd ensures only one scheduler is running if this response
                    // arrives again.
                    if (1 < result.getData().size()) {
                        banner.setOnPageChangeListener(new MyPageChangeListener());
                        stopAd();
                        startAd();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }


    //开启轮播图切换
    private void startAd() {
        // A new executor is created each time because stopAd shuts down and discards the old one,
        // and a shut-down executor cannot be restarted. The first tick comes after 1 second, then
        // one every 4 seconds.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        //参数：1.执行的任务，初始延时时间，延时多久执行一次，时间的单位
        scheduledExecutorService.scheduleAtFixedRate(scrollRunnable, 1, 4, TimeUnit.SECONDS);
    }

    //停止轮播图切换
    private void stopAd() {
        // The null check lets this run safely from onDestroyView even if the banner never loaded.
        if (scheduledExecutorService != null) {
            // shutdown stops further periodic runs of scrollRunnable, and clearing the field marks
            // the scheduler as stopped.
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0 to match the dot focused when the banner was built.
         */
        private int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Copying the position keeps auto-scroll in step with manual swipes. If the user
            // swipes to page 1, the next tick goes to page 2.
            currentItem = position;
            //更换点
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }

    }

    public static int getScreenWidthInt(Context context) {
        // Width in physical pixels from the display metrics, used to size the ad frame.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
