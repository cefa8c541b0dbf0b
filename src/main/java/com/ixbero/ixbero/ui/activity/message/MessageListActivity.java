/*
 * Pages through MessageListsApi into a MessageListAdapter inside a SmartRefreshLayout. page holds
 * the number to fetch next: refresh resets it to 1 and load-more advances it. getData captures it,
 * so the reply knows whether to replace the list (page 1) or append. An empty page marks no more
 * data, a failed later page rolls page back, and every reply ends both the refresh and the
 * load-more indicators.
 */
package com.ixbero.ixbero.ui.activity.message;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.http.api.MessageListsApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.adapter.MessageListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.Call;

/**
 * 消息: the user's messages, newest first; a refresh reloads page 1 and load-more appends the
 * next page.
 */
public final class MessageListActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private MessageListAdapter mAdapter;
    /**
     * Starts at 1 for the first request made from initData.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.message_list_activity;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        WrapRecyclerView recyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new MessageListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    private void getData() {
        // Captured because page can change again before this reply arrives. For example, load-more
        // sets 3, then a refresh sets 1: the page-3 reply still appends, and the page-1 reply
        // replaces.
        final int asked = page;
        EasyHttp.get(this)
                .api(new MessageListsApi().setPage(asked))
                .request(new HttpCallback<HttpData<MessageListsApi.DataBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<MessageListsApi.DataBean> data) {
                        if (asked == 1) {
                            mAdapter.setData(data.getData().lists);
                        } else {
                            mAdapter.addData(data.getData().lists);
                        }
                        // An empty page ends the list
                        mRefreshLayout.setNoMoreData(data.getData().lists.isEmpty());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The failed page is asked for again at the next load-more
                        if (asked > 1) {
                            // For example, load-more moved page from 2 to 3 and page 3 failed:
                            // page goes back to 2, and the next load-more asks for 3 again. A
                            // failed page 1 leaves page at 1.
                            page = asked - 1;
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Both indicators end whichever gesture started the request, so neither
                        // keeps spinning after a failure.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }
}
