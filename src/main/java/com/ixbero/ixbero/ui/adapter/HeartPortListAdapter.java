/*
 * Lists heart-record beans as rows showing average heart rate, add time, duration and a status tag
 * image. The holder finds the four views once, when it inflates item_heart_port. onBindView copies
 * the item's fields into them on each bind, setting every view on every call, so a recycled row
 * keeps nothing from its previous item.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;
import com.ixbero.ixbero.http.api.HeartRecordListsApi;

/**
 *    desc   : 心电报告列表适配器
 */
public final class HeartPortListAdapter extends AppAdapter<HeartRecordListsApi.Bean> {
    private String status;

    public HeartPortListAdapter(@NonNull Context context,String status) {
        super(context);
        this.status=status;
    }

    @NonNull
    @Override
    public HeartPortListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeartPortListAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ImageView statusIv;
        private final TextView ave_heart_rate;
        private final TextView add_time;
        private final TextView long_time;

        private ViewHolder() {
            super(R.layout.item_heart_port);
            // These IDs must exist in item_heart_port; the lookups run once per holder, not once
            // per bind.
            statusIv = findViewById(R.id.statusIv);
            ave_heart_rate = findViewById(R.id.ave_heart_rate);
            add_time = findViewById(R.id.add_time);
            long_time = findViewById(R.id.long_time);
        }

        @Override
        public void onBindView(int position) {
            // An empty or null rate shows as "--次/分钟" rather than a bare unit; otherwise the raw
            // value is followed by the unit, so "72" becomes "72次/分钟".
            if (TextUtils.isEmpty(getItem(position).ave_heart_rate)) {
                ave_heart_rate.setText("--次/分钟");
            } else {
                ave_heart_rate.setText(getItem(position).ave_heart_rate+"次/分钟");
            }
            // Time and duration strings are shown exactly as the bean holds them, with no
            // formatting.
            add_time.setText(getItem(position).add_time);
            long_time.setText(getItem(position).long_time);
            // Only statuses 1, 2 and 3 set a tag image. Any other value clears it, so a recycled
            // row does not keep the previous row's tag.
            if (getItem(position).status == 1) {
                statusIv.setBackgroundResource(R.mipmap.report_list_tag_weijiedu);
            } else if(getItem(position).status == 2){
                statusIv.setBackgroundResource(R.mipmap.report_list_tag_jieduzhong);
            }else if(getItem(position).status == 3){
                statusIv.setBackgroundResource(R.mipmap.report_list_tag_yijiedu);
            }else {
                statusIv.setBackground(null);
            }
        }
    }
}
