/*
 * Shows a list of purchasable services where the first row uses one layout and every later row
 * uses a second layout, both with the same fields. Each holder fills title, price, optional
 * original price, service count and validity from the row's item. Its buy button opens the order
 * confirmation screen with the chosen item. The view type from getItemViewType decides, in
 * onCreateViewHolder, which holder class and layout a row gets.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;
import com.ixbero.ixbero.ui.activity.order.OrderConfirmActivity;
import com.ixbero.ixbero.ui.bean.ServiceListBean;

public final class ServiceListAdapter extends AppAdapter<ServiceListBean> {

    public ServiceListAdapter(@NonNull Context context) {
        super(context);

    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 is returned only for position 0, so only the first row is built from
        // item_service, and all others from item_service2.
        if(viewType ==0){
            return new ViewHolder();
        }else{
            return new ViewHolder2();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of three items yields types 0, 1, 1, giving one ViewHolder followed by
        // two ViewHolder2 rows.
        if(position==0){
            return 0;
        }
        return 1;
    }

    /**
     * Holder for the first row; it adds "时效:" before and "天" after the validity value, which
     * ViewHolder2 does not.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView title;
        private final TextView price;
        private final TextView old_price;
        private final TextView service_num;
        private final TextView validity_day;
        private final TextView buy;

        private ViewHolder() {
            super(R.layout.item_service);
            title = findViewById(R.id.title);
            price = findViewById(R.id.price);
            old_price = findViewById(R.id.old_price);
            service_num = findViewById(R.id.service_num);
            validity_day = findViewById(R.id.validity_day);
            buy = findViewById(R.id.buy);

            // The listener is attached once at creation, so it looks up the item at click time
            // rather than keeping the bound item.
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =
                            new Intent(getContext(), OrderConfirmActivity.class);
                    // getLayoutPosition gives the row's current place in the layout, so the extras
                    // describe whatever item is shown there when tapped.
                    intent.putExtra("id", getItem(getLayoutPosition()).getId());
                    // Putting the whole bean as an extra requires ServiceListBean to be
                    // Serializable or Parcelable; the "id" extra repeats its id for readers that
                    // only need that.
                    intent.putExtra("bean",getItem(getLayoutPosition()));
                    getContext().startActivity(intent);

                }
            });
        }

        @Override
        public void onBindView(int position) {

            ServiceListBean bean = getItem(position);
            title.setText(bean.getTitle());
            price.setText("￥" + bean.getPrice());
            // TextUtils.isEmpty treats null and "" alike, so either hides the original price line.
            if (TextUtils.isEmpty(bean.getOld_price())) {
                old_price.setVisibility(View.GONE);
            } else {
                old_price.setVisibility(View.VISIBLE);
            }
            // The text is set even when hidden; a null value would produce "原价:null", which stays
            // invisible because isEmpty(null) is true.
            old_price.setText("原价:" + bean.getOld_price());
            // Appending an empty string hands setText a CharSequence, so a numeric value is never
            // taken as a string resource id.
            service_num.setText(bean.getService_num() + "");
            validity_day.setText("时效:"+bean.getValidity_day() + "天");

        }


    }

    /**
     * Holder for every row after the first, bound from item_service2 with the same view ids and
     * buy behaviour as ViewHolder.
     */
    private final class ViewHolder2 extends AppAdapter<?>.ViewHolder {

        private final TextView title;
        private final TextView price;
        private final TextView old_price;
        private final TextView service_num;
        private final TextView validity_day;
        private final TextView buy;

        private ViewHolder2() {
            super(R.layout.item_service2);
            title = findViewById(R.id.title);

            price = findViewById(R.id.price);
            old_price = findViewById(R.id.old_price);
            service_num = findViewById(R.id.service_num);
            validity_day = findViewById(R.id.validity_day);
            buy = findViewById(R.id.buy);
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =
                            new Intent(getContext(), OrderConfirmActivity.class);
                    intent.putExtra("id", getItem(getLayoutPosition()).getId());
                    intent.putExtra("bean",getItem(getLayoutPosition()));
                    getContext().startActivity(intent);

                }
            });
        }

        @Override
        public void onBindView(int position) {

            ServiceListBean bean = getItem(position);
            title.setText(bean.getTitle());
            price.setText("￥" + bean.getPrice());
            if (TextUtils.isEmpty(bean.getOld_price())) {
                old_price.setVisibility(View.GONE);
            } else {
                old_price.setVisibility(View.VISIBLE);
            }
            old_price.setText("原价:" + bean.getOld_price());
            service_num.setText(bean.getService_num() + "");
            // Here the validity value is shown bare, with no prefix or day suffix.
            validity_day.setText(bean.getValidity_day() + "");

        }


    }


}
