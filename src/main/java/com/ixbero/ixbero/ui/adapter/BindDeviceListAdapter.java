/*
 * Shows DeviceBean items as single-line rows, each prefixed with a device-number label.
 * onCreateViewHolder builds a holder that inflates item_bind_device and finds its name view once.
 * onBindView then fills that view from the item at the bound position.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;
import com.ixbero.ixbero.ui.bean.DeviceBean;

/**
 *    desc   : 绑定设备列表适配器
 */
public final class BindDeviceListAdapter extends AppAdapter<DeviceBean> {

    public BindDeviceListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BindDeviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindDeviceListAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView nameTv;

        private ViewHolder() {
            super(R.layout.item_bind_device);
            nameTv = findViewById(R.id.nameTv);
        }

        @Override
        public void onBindView(int position) {
            // Reads through getData() rather than getItem(), so the position must fall within the
            // adapter's list.
            DeviceBean bean=getData().get(position);
            nameTv.setText("设备编号："+bean.name);
        }
    }
}
