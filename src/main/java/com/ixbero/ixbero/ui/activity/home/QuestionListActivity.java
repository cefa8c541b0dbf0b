/*
 * Lists questions fetched from QuestionListsApi in a pull-to-refresh recycler view. initView wires
 * the adapter and makes this activity the refresh listener with load-more disabled. The first load
 * in initData and every pull-to-refresh call getData, which replaces the adapter's contents with
 * the full response. Item clicks and load-more do nothing.
 */
package com.ixbero.ixbero.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.http.api.QuestionListsApi;
import com.ixbero.ixbero.http.model.ListHttpData;
import com.ixbero.ixbero.ui.adapter.QuestionListAdapter;

import okhttp3.Call;

public final class QuestionListActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    private QuestionListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.question_list_activity;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new QuestionListAdapter(this);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // With load-more disabled, onRefresh is the only trigger for fetches after the first, so
        // the empty onLoadMore is never reached from the layout.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    private void getData() {
        EasyHttp.get(this)
                .api(new QuestionListsApi())
                .request(new HttpCallback<ListHttpData<QuestionListsApi.Bean>>(this) {
                    @Override
                    public void onSucceed(ListHttpData<QuestionListsApi.Bean> data) {
                        // Clearing before setData makes each refresh a full replacement, so
                        // pulling twice does not duplicate rows.
                        mAdapter.clearData();
                        mAdapter.setData(data.getData());
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // finishRefresh runs on both success and failure, so the refresh indicator
                        // stops whichever way the request ends.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }
}
