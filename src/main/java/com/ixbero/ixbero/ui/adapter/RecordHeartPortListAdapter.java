/*
 * Lists heart-record beans as report rows with a fixed title, the record's add time and a link
 * that opens HeartReportDetailActivity for that record. The holder finds its three views once.
 * Each bind sets the title and time and replaces the link's click listener, so a recycled row
 * opens the record it now shows.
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
import com.ixbero.ixbero.http.api.HeartRecordListsApi;
import com.ixbero.ixbero.ui.activity.heartport.HeartReportDetailActivity;

/**
 *    desc   : 心电报告记录列表适配器
 */
public final class RecordHeartPortListAdapter extends AppAdapter<HeartRecordListsApi.Bean> {
    private String status;

    public RecordHeartPortListAdapter(@NonNull Context context) {
        super(context);
        this.status=status;
    }

    @NonNull
    @Override
    public RecordHeartPortListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHeartPortListAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView title;
        private final TextView time;
        private final TextView see;

        private ViewHolder() {
            super(R.layout.item_record_heart_port);
            title = findViewById(R.id.title);
            time = findViewById(R.id.time);
            see = findViewById(R.id.see);
        }

        @Override
        public void onBindView(int position) {
            // Every row shows the same title text; only the time differs between records.
            title.setText("短程心电报告");
            time.setText(getItem(position).add_time);
            see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getContext(), HeartReportDetailActivity.class);
                    // The detail screen gets the record's id under the "id" extra; the item is
                    // read when tapped, by the position captured at bind time.
                    intent.putExtra("id", getItem(position).id);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
