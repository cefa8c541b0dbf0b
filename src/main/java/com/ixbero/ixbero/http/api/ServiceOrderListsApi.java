/*
 * Request for serviceOrder/lists, paged from 1 and filtered by a status string. DataBean wraps
 * lists of ServiceListBean, the same entry type that ServiceListsApi uses.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;
import com.ixbero.ixbero.ui.bean.ServiceListBean;

import java.util.List;

public final class ServiceOrderListsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "serviceOrder/lists";
    }

    private int page = 1;
    private String  status;


    public ServiceOrderListsApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public ServiceOrderListsApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * Non-static, so an instance is tied to an enclosing ServiceOrderListsApi.
     */
    public class DataBean{
        public List<ServiceListBean> lists;
    }


}
