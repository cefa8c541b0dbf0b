/*
 * Shows one status-filtered list of heart report records with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. The status goes into the fragment arguments when the
 * fragment is created. initView reads it back and hands it to the adapter, and every list request
 * also carries it. Refresh, load-more and resume all set the shared page counter and call getData.
 * Its callback replaces the adapter data for page 1, appends for later pages, then switches
 * between the list and the empty view. The autoRefresh in initData reaches onRefresh through the
 * listener that initView registers.
 */
package com.ixbero.ixbero.ui.activity.heartport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.ixbero.ixbero.app.TitleBarFragment;
import com.ixbero.ixbero.http.api.HeartRecordListsApi;
import com.ixbero.ixbero.http.model.ListHttpData;
import com.ixbero.ixbero.other.Constants;
import com.ixbero.ixbero.ui.adapter.HeartPortListAdapter;

import okhttp3.Call;

/**
 * 心电报告列表
 */
@SuppressWarnings("ALL")
public final class HeartPortFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    /**
     * Factory used by the pager host; the status ends up in the arguments through the one-argument
     * constructor, so it is restored when the fragment is re-created.
     */
    public static  HeartPortFragment newInstance(String status){
        return  new HeartPortFragment(status);
    }

    private WrapRecyclerView mRecyclerView;
    /**
     * One-based page number shared by refresh, load-more, resume and the request builder; refresh
     * and resume reset it to 1.
     */
    private int page;
    private RelativeLayout emptyView;
    private HeartPortListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private String status;

    /**
     * The fragment manager re-creates the fragment with this constructor; the status is then read
     * from the arguments.
     */
    public HeartPortFragment() {
    }

    /**
     * The status passed here is kept in the arguments and forwarded to both the list request and
     * the adapter.
     */
    public HeartPortFragment( String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        // This needs arguments set through the status constructor or newInstance, because the
        // empty constructor sets none.
        status = getArguments().getString("status");
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        emptyView = findViewById(R.id.emptyView);
        mAdapter = new HeartPortListAdapter(getAttachActivity(), status);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is shared through Constants. While it is set, every resume reloads from page 1.
        // The success callback clears it, so a failed reload leaves it set and the next resume
        // tries again.
        if (Constants.needRefresh){
            page=1;
            getData();
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getActivity(), HeartReportDetailActivity.class);
        // The position indexes the adapter's data, so the item is the one drawn in that row, and
        // its id is the only extra the detail screen receives.
        HeartRecordListsApi.Bean item = mAdapter.getItem(position);
        intent.putExtra("id",item.id);//传入报告ID
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
           page = 1;
           getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; a failed request takes it back (onFail), so the
        // next load-more asks for the same page again.
        page = page + 1;
        getData();
    }

    private void getData() {

        // The request is built from the current status and page fields, so callers must set page
        // before calling this method.
        EasyHttp.get(this)
                .api(new HeartRecordListsApi().setStatus(status).setPage(page))
                .request(new HttpCallback<ListHttpData<HeartRecordListsApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // Both finishing calls run whatever the outcome, so after a failure
                        // neither the refresh header nor the load-more footer keeps spinning.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSucceed(ListHttpData<HeartRecordListsApi.Bean> result) {
                        try {
                            // Page 1 means a fresh load, so the old rows are dropped and replaced,
                            // while any other page is appended. For example, after pages 1 and 2
                            // are shown, a refresh sets page to 1 and the list shrinks back to the
                            // first page's rows.
                            if (page == 1) {
                                mAdapter.clearData();
                                mAdapter.setData(result.getData());
                                mRefreshLayout.finishRefresh();
                            } else {
                                mAdapter.addData(result.getData());
                                mRefreshLayout.finishLoadMore();
                            }
                            // When nothing is loaded, only the list is hidden and the empty view
                            // shows; the refresh layout stays, so a pull still reloads.
                            if (mAdapter.getData()==null||mAdapter.getData().size()==0){
                                emptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                emptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }

                        Constants.needRefresh = false;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed refresh leaves the counter at 1, since there is no earlier page
                        // to step back to.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }
}
