/*
 * Lists message beans as rows of type text, add time and content. The holder finds its three
 * TextViews once, when it inflates item_message. onBindView copies the three bean fields into them
 * as given, so each bind overwrites all three and a recycled row shows only its new item.
 */
package com.ixbero.ixbero.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppAdapter;
import com.ixbero.ixbero.http.api.MessageListsApi;

/**
 *    desc   : 消息列表适配器
 */
public final class MessageListAdapter extends AppAdapter<MessageListsApi.Bean> {

    public MessageListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageListAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView type_txt;
        private final TextView add_time;
        private final TextView content;

        private ViewHolder() {
            super(R.layout.item_message);
            type_txt = findViewById(R.id.type_txt);
            add_time = findViewById(R.id.add_time);
            content = findViewById(R.id.content);
        }

        @Override
        public void onBindView(int position) {
            // Values are shown unformatted, and a null field leaves the TextView empty.
            type_txt.setText(getItem(position).type_txt);
            add_time.setText(getItem(position).add_time);
            content.setText(getItem(position).content);
        }
    }
}
