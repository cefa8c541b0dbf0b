/*
 * Shows an existing order passed as a ServiceListBean under the intent key "bean", using its order
 * fields (service_name, single_price, order_sn, message, add time) rather than the title and price
 * used when confirming. Cancel posts ServiceOrderCancelApi with the bean's id while a wait dialog
 * is up; onEnd dismisses it, and on success the screen returns RESULT_OK and finishes so the
 * opener can refresh. Pay only shows a notice.
 */
package com.ixbero.ixbero.ui.activity.order;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.OrderDetailActivityBinding;
import com.ixbero.ixbero.http.api.ServiceOrderCancelApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.bean.ServiceListBean;
import com.ixbero.ixbero.ui.dialog.WaitDialog;

import okhttp3.Call;

/**
 * 订单详情
 */
public final class OrderDetailActivity extends AppActivity {
    private OrderDetailActivityBinding mBinding;
    /**
     * Set once in initView and read later by cancel for the order id.
     */
    ServiceListBean bean;
    //点击监听 可处理多个控件的点击逻辑
    @SingleClick
    @Override
    public void onClick(View view) {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_activity;
    }

    @Override
    protected void initView() {
        mBinding = OrderDetailActivityBinding.bind(rootView);
        // Callers must supply a ServiceListBean under "bean"; it is used unguarded below and in
        // cancel.
        bean = (ServiceListBean)getIntent().getSerializableExtra("bean");
        mBinding.title.setText(bean.service_name);
        mBinding.title2.setText(bean.service_name);
        mBinding.serviceNum.setText("规格:"+bean.getService_num()+"/"+bean.getValidity_day()+"天");
        // single_price fills both price lines, matching a one-unit order.
        mBinding.price.setText("￥"+bean.single_price);
        mBinding.price2.setText("￥"+bean.single_price);
        mBinding.addTime.setText(bean.getAdd_time());
        mBinding.orderSn.setText(bean.order_sn);
        mBinding.message.setText(bean.message);
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mBinding.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("服务支付暂未开通 , 敬请期待……");
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void cancel() {
        // The dialog is created before the request and shown right away; onEnd, not onSucceed,
        // closes it.
        createWaitDialog();
        mWaitDialog.show();
        EasyHttp.post(this)
                .api(new ServiceOrderCancelApi().setId(bean.getId()+""))
                .request(new HttpCallback<HttpData>(this) {

                    @Override
                    public void onStart(Call call) { }

                    @Override
                    public void onEnd(Call call) {
                        mWaitDialog.dismiss();
                    }

                    @Override
                    public void onSucceed(HttpData result) {
                        toast("取消成功");
                        // RESULT_OK lets the opening screen know the order was cancelled before
                        // this one closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Built lazily by createWaitDialog and reused, so repeated cancels share one dialog.
     */
    private BaseDialog mWaitDialog;

    private void createWaitDialog(){
        // The null check makes the dialog get built at most once per activity instance.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(getActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.color_theme);
    }
}
