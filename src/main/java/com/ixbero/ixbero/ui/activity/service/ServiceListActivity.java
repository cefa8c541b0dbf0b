/*
 * Lists published services page by page in a pull-to-refresh list, loading the first page once in
 * initData. A refresh resets the page to 1 and load-more raises it. getData then fetches that page
 * with the publish filter "1", and the result replaces the adapter's data on page 1 or is appended
 * on later pages. A failed later page lowers the counter again so the same page is requested next
 * time.
 */
package com.ixbero.ixbero.ui.activity.service;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.http.api.ServiceListsApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.adapter.ServiceListAdapter;

import okhttp3.Call;

public final class ServiceListActivity extends AppActivity implements
        OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    private ServiceListAdapter mAdapter;

    /** The page to fetch, from 1: page 1 replaces the list, later pages append to it. */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.service_list_activity;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new ServiceListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // This activity handles both the refresh and the load-more gestures.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected void initData() {
        // Loads page 1 directly, since page starts at 1.
        getData();
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }


    private void getData() {
        // Captured so the callbacks act on the page this request was for, even if a refresh or
        // load-more changes page before the reply.
        final int asked = page;
        EasyHttp.get(this).api(new ServiceListsApi().setIs_publish("1").setPage(asked)).request(new HttpCallback<HttpData<ServiceListsApi.DataBean>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                // Stops both animations here so a failed request also ends the spinner.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSucceed(HttpData<ServiceListsApi.DataBean> data) {
                if (asked == 1) {
                    mAdapter.clearData();
                    mAdapter.setData(data.getData().lists);
                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.addData(data.getData().lists);
                    mRefreshLayout.finishLoadMore();
                }

            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The failed page is asked for again at the next load-more
                if (asked > 1) {
                    // With asked = 2, page drops to 1 and the next load-more asks for 2 again. A
                    // failed page 1 leaves page at 1.
                    page = asked - 1;
                }
            }
        });

    }

}
