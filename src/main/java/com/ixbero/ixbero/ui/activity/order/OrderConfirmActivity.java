/*
 * Shows one service passed in as a ServiceListBean under the intent key "bean", lets the user pick
 * one of two payment rows, and, when the pay area is tapped, posts a ServiceOrderCreateApi request
 * built from that bean and the typed message. initView reads the bean and binds the views before
 * any listener is set, and orderCreate later reads the same bean and binding fields. The two
 * checkboxes are kept mutually exclusive only by their own change listeners.
 */
package com.ixbero.ixbero.ui.activity.order;

import android.view.View;
import android.widget.CompoundButton;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.OrderConfirmActivityBinding;
import com.ixbero.ixbero.http.api.ServiceOrderCreateApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.bean.ServiceListBean;

import okhttp3.Call;

/**
 * 订单确认
 */
public final class OrderConfirmActivity extends AppActivity  {
    /**
     * Bound to rootView in initView and null before it, so every listener and orderCreate depends
     * on initView having run.
     */
    private OrderConfirmActivityBinding mBinding;
    private ServiceListBean bean;

    //点击监听 可处理多个控件的点击逻辑
    @SingleClick
    @Override
    public void onClick(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_confirm_activity;
    }

    @Override
    protected void initView() {
        mBinding = OrderConfirmActivityBinding.bind(rootView);
        // Callers must put a ServiceListBean under "bean", because it is used unguarded on the
        // next lines and again in orderCreate.
        bean = (ServiceListBean)getIntent().getSerializableExtra("bean");
        mBinding.title.setText(bean.getTitle());
        mBinding.title2.setText(bean.getTitle());
        // The spec line joins count and validity days: service_num 10 and validity_day 30 give
        // "规格:10/30天".
        mBinding.serviceNum.setText("规格:"+bean.getService_num()+"/"+bean.getValidity_day()+"天");
        // The same price fills both the item line and the total line, since the order is always
        // for one unit.
        mBinding.price.setText("￥"+bean.getPrice());
        mBinding.price2.setText("￥"+bean.getPrice());
        // Tapping a row only sets its box to checked, so tapping an already selected row changes
        // nothing; unchecking the other box is left to the change listeners below.
        mBinding.wechatPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cb1.setChecked(true);
            }
        });
        mBinding.aliPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cb2.setChecked(true);
            }
        });
        // A box clears the other only when it becomes checked, so the chained setChecked(false)
        // ends there. Trace: cb1 checked sets cb2 false, and cb2's listener sees false and does
        // nothing.
        mBinding.cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mBinding.cb2.setChecked(false);
                }
            }
        });
        mBinding.cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mBinding.cb1.setChecked(false);
                }
            }
        });
        // Confirming creates the order with the message typed; payment is not wired yet, so the
        // order stays unpaid and tapping also shows a notice.
        mBinding.payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCreate();
                toast("服务支付暂未开通 , 敬请期待……");
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * The message is read at call time; quantity is fixed at "1", so total_price is the bean's
     * unit price, and the numeric id is sent as a string by appending "".
     */
    private void orderCreate() {
        EasyHttp.post(this)
                .api(new ServiceOrderCreateApi()
                        .setMessage(mBinding.message.getText().toString())
                        .setService_id(bean.getId()+"")
                        .setService_name(bean.getTitle())
                        .setTotal_num("1")
                        .setTotal_price(bean.getPrice()))
                .request(new HttpCallback<HttpData>(this) {
                    // The start, success and end hooks are empty, so a created order changes
                    // nothing on this screen.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData result) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures are left to the base HttpCallback handling.
                        super.onFail(e);
                    }
                });
    }

    /**
     * Keeps the base status bar setup and only sets the navigation bar to the theme color.
     */
    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.color_theme);
    }
}
