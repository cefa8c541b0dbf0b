/*
 * Runs the account page inside HomeActivity. initView binds the layout, sends nine views to the
 * one onClick handler and draws a default round avatar. Every onResume calls getData, which asks
 * for the user detail and writes the avatar, real name and remaining count into the binding. That
 * refresh also runs after coming back from any screen opened in onClick. Because the callback
 * writes through mBinding, initView must have run before a response arrives.
 */
package com.ixbero.ixbero.ui.fragment;

import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.TitleBarFragment;
import com.ixbero.ixbero.databinding.MineFragmentBinding;
import com.ixbero.ixbero.http.api.UserAllDetailApi;
import com.ixbero.ixbero.http.glide.GlideApp;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.other.AppConfig;
import com.ixbero.ixbero.ui.activity.BrowserActivity;
import com.ixbero.ixbero.ui.activity.HomeActivity;
import com.ixbero.ixbero.ui.activity.PersonalDataActivity;
import com.ixbero.ixbero.ui.activity.SettingActivity;
import com.ixbero.ixbero.ui.activity.message.MessageListActivity;
import com.ixbero.ixbero.ui.activity.mine.AdviceActivity;
import com.ixbero.ixbero.ui.activity.order.OrderListActivity;
import com.ixbero.ixbero.ui.activity.service.ServiceListActivity;

import okhttp3.Call;

public final class MineFragment extends TitleBarFragment<HomeActivity> {

    private MineFragmentBinding mBinding;

    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView() {
        // Binding to getView() needs the layout from getLayoutId to be inflated already; the
        // network callback in getData uses the same mBinding.
        mBinding = MineFragmentBinding.bind(getView());
        setOnClickListener(R.id.mine_persona, R.id.mine_order,R.id.mine_msg,
                R.id.buyNow1, R.id.buyNow2, R.id.setLayout,
                R.id.adviceRl, R.id.protocolRl1, R.id.protocolRl2);
        // This local placeholder stays until getData's success callback loads the remote avatar
        // over it.
        GlideApp.with(getActivity())
                .load(R.mipmap.morentouxiang)
                .circleCrop()
                .into(mBinding.avatar);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and on every return from the screens opened below, so edits made
        // elsewhere appear at once.
        getData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mine_persona) {
            startActivity(PersonalDataActivity.class);
        }
        if (view.getId() == R.id.mine_order) {
            startActivity(OrderListActivity.class);
        }
        if (view.getId() == R.id.mine_msg) {
            startActivity(MessageListActivity.class);
        }
        if(view.getId()==R.id.buyNow1){
            startActivity(ServiceListActivity.class);
        }
        // buyNow1 and buyNow2 lead to the same ServiceListActivity.
        if(view.getId()==R.id.buyNow2){
            startActivity(ServiceListActivity.class);
        }
        if (view.getId()==R.id.setLayout){
            startActivity(SettingActivity.class);
        }
        if (view.getId()==R.id.adviceRl){
            startActivity(AdviceActivity.class);
        }
        if (view.getId()==R.id.protocolRl1){
            // The privacy page is fetched from the configured host, while the user agreement below
            // is a page bundled in the app's assets.
            BrowserActivity.start(getActivity(), AppConfig.getHostUrl() + "file/privacy.html");
        }
        if (view.getId()==R.id.protocolRl2){
            BrowserActivity.start(getActivity(),"file:///android_asset/用户协议.html");
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // 使用白色的状态栏字体
        return false;
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new UserAllDetailApi())
                .request(new HttpCallback<HttpData<UserAllDetailApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<UserAllDetailApi.Bean> data) {
                        // Any exception here, such as a null data or user object, is swallowed,
                        // and the views keep their earlier values.
                        try {
                            GlideApp.with(getActivity())
                                    .load(data.getData().user.avatar)
                                    .placeholder(R.mipmap.morentouxiang)
                                    .circleCrop()
                                    .error(R.mipmap.morentouxiang)
                                    .into(mBinding.avatar);
                            mBinding.realname.setText(data.getData().user.realname);
                            // Adding an empty string turns the count into text, so a numeric
                            // left_num is not read as a string resource id by setText.
                            mBinding.num.setText(data.getData().user.left_num+"");
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure handling is left to the base HttpCallback; the views keep what
                        // they showed before.
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }
}
