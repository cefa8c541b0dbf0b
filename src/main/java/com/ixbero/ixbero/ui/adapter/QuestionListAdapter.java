/*
 * Lists question beans by title; tapping a title opens QuestionDetailActivity with that question's
 * content. The holder finds the title view once. Each bind sets the text and replaces the click
 * listener, so a recycled row opens the content of the item it now shows.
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
import com.ixbero.ixbero.http.api.QuestionListsApi;
import com.ixbero.ixbero.ui.activity.home.QuestionDetailActivity;

/**
 *    desc   : 问题列表适配器
 */
public final class QuestionListAdapter extends AppAdapter<QuestionListsApi.Bean> {

    public QuestionListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public QuestionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionListAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView title;

        private ViewHolder() {
            super(R.layout.item_question);
            title = findViewById(R.id.title);
        }

        @Override
        public void onBindView(int position) {
            title.setText(getData().get(position).title);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                    // The item is looked up when the tap happens, by the position captured at bind
                    // time, and its content string goes in the "content" extra.
                    intent.putExtra("content", getItem(position).content);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
