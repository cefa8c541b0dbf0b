/*
 * Shows one paged list of service orders, filtered by a status string, inside a pull-to-refresh
 * layout. The status comes from the fragment arguments and is read in initView. Every load goes
 * through getData, which asks for the current page and either replaces the adapter's data (page 1)
 * or appends to it. Refresh, resume and a successful cancel all reset the page to 1, and load-more
 * advances it. A cancel posts the order id and shows a shared wait dialog until the request ends,
 * then reloads from page 1.
 */
package com.ixbero.ixbero.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.app.TitleBarFragment;
import com.ixbero.ixbero.http.api.ServiceOrderCancelApi;
import com.ixbero.ixbero.http.api.ServiceOrderListsApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.adapter.StatusAdapter;
import com.ixbero.ixbero.ui.dialog.WaitDialog;

import okhttp3.Call;

public final class StatusFragment extends TitleBarFragment<AppActivity> implements
        OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener {

    /**
     * Goes through the one-argument constructor, so the status is stored in the arguments bundle
     * rather than only in a field.
     */
    public static StatusFragment newInstance(String status) {
        return new StatusFragment(status);
    }

    /**
     * Null until initView copies it from the arguments, so it must be set before the first
     * request, which sends it as the filter.
     */
    private String status;

    /**
     * Used by the fragment manager to re-create the page; the status comes from the arguments.
     */
    public StatusFragment() {
    }

    /**
     * The argument is passed to the list request unchanged as its status filter; it is kept in the
     * arguments so that a re-created page still has it.
     */
    public StatusFragment(String status) {
        Bundle arguments = new Bundle();
        arguments.putString("status", status);
        setArguments(arguments);
    }



    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    private StatusAdapter mAdapter;

    /**
     * The page that getData asks for next, where 1 means the response replaces the list. Refresh,
     * resume and cancel set it to 1, load-more raises it, and a failed later page lowers it again.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        status = getArguments().getString("status");
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);

        // The adapter reports a cancel tap by adapter position, which cancel() uses to look up the
        // order id.
        mAdapter = new StatusAdapter(getAttachActivity(),new StatusAdapter.CancelClickListener(){
            @Override
            public void cancelClick(int position) {
                cancel(position);

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads page 1, replacing whatever the adapter held.
        page = 1;
        getData();
    }

    @Override
    protected void initData() {
        // 自动刷新
        mRefreshLayout.autoRefresh();

    }
    /**
     * Built on the first cancel and reused by later ones.
     */
    private BaseDialog mWaitDialog;

    private void cancel(int position){
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(getActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        mWaitDialog.show();

        // The id is turned into a string with +"". The position must still index an item in the
        // adapter when the tap arrives.
        EasyHttp.post(this)
                .api(new ServiceOrderCancelApi().setId(mAdapter.getItem(position).getId()+""))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onStart(Call call) {

                    }
                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after success and failure alike, so the dialog is closed
                        // either way.
                        mWaitDialog.dismiss();

                    }

                    @Override
                    public void onSucceed(HttpData data) {
                        toast("取消成功");
                        // After a cancel, the whole list is fetched again from page 1 instead of
                        // one row being removed.
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only HttpCallback's default failure handling runs; the list and page are
                        // left as they were.
                        super.onFail(e);

                    }
                });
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
        // The page number is raised before the request and lowered again if it fails.
        page++;
        getData();
    }

    private void getData() {
        // The callbacks compare against this copy, not the field, because page can change before
        // the response arrives. For example, if load-more moves page to 3 and a refresh then sets
        // it to 1, the late page-3 response still appends.
        final int asked = page;
        EasyHttp.get(this).api(new ServiceOrderListsApi().setStatus(status).setPage(asked)).request(new HttpCallback<HttpData<ServiceOrderListsApi.DataBean>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                // Both finishers run here, so the spinner stops whichever gesture started the
                // request, including on failure.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSucceed(HttpData<ServiceOrderListsApi.DataBean> data) {
                // The branch follows the page this request asked for.
                if (asked == 1) {
                    // Clearing first means page 1 fully replaces the old rows.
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
                    // With asked = 3, page becomes 2 and the next onLoadMore raises it back to 3.
                    // A failed page 1 leaves page at 1.
                    page = asked - 1;
                }
            }
        });

    }
    /**
     * {@link BaseAdapter.OnItemClickListener}
     *
     * @param recyclerView       RecyclerView对象
     * @param itemView           被点击的条目对象
     * @param position           被点击的条目位置
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }



}
