/*
 * Shows a list of orders, each row presenting service name, quantity, total and unit price, and a
 * spec line built from service count and validity days. Rows whose status is 1 show cancel and pay
 * buttons. Cancel taps go back to the host through the CancelClickListener given to the
 * constructor, while pay opens the order detail screen with that row's item.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;
import com.ixbero.ixbero.ui.activity.order.OrderDetailActivity;
import com.ixbero.ixbero.ui.bean.ServiceListBean;

public final class StatusAdapter extends AppAdapter<ServiceListBean> {

    /**
     * Supplied by the constructor and called with the row position on each cancel tap.
     */
    CancelClickListener cancelClickListener;
    public StatusAdapter(@NonNull Context context,CancelClickListener cancelClickListener) {
        super(context);
        this.cancelClickListener=cancelClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            // One view type only, so every row uses item_order.
            return new ViewHolder();

    }


    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView title;
        private final TextView title2;
        private final TextView price;
        private final TextView price1;
        private final TextView service_num;
        private final TextView cancel;
        private final TextView num;
        private final TextView pay;

        private ViewHolder() {
            super(R.layout.item_order);
            title = findViewById(R.id.title);
            title2 = findViewById(R.id.title2);
            price = findViewById(R.id.price);
            price1 = findViewById(R.id.price1);
            service_num = findViewById(R.id.service_num);
            cancel = findViewById(R.id.cancel);
            num = findViewById(R.id.num);
            pay = findViewById(R.id.pay);


        }

        @Override
        public void onBindView(int position) {

            ServiceListBean bean = getItem(position);
            title.setText(bean.service_name);
            title2.setText(bean.service_name);
            num.setText("数量:"+bean.total_num);
            price.setText("￥" + bean.total_price);
            price1.setText("￥" + bean.single_price);
            // Example: service count 5 and validity 30 render as "规格:5/30天".
            service_num.setText("规格:" + bean.getService_num() + "/"+bean.getValidity_day()+"天");
            // Only status 1 shows the cancel and pay buttons; any other status hides both.
            if(bean.status==1){
                cancel.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
            }else{
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row never keeps an older row's
            // handler.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at tap time, so the host receives the row's current layout
                    // position.
                    cancelClickListener.cancelClick(getLayoutPosition());
                }
            });
            pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    // The bean is the local captured at bind time, so pay sends the item this row
                    // was last bound to.
                    intent.putExtra("bean",bean);
                    getContext().startActivity(intent);
                }
            });


        }


    }

    /**
     * Implemented by the host to act on a cancel tap, given the adapter position of the row.
     */
    public interface CancelClickListener{
        public void cancelClick(int position);
    }




}
