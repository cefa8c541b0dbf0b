/*
 * Request for service/lists with an is_publish filter string and a page that starts at 1. DataBean
 * wraps lists of ServiceListBean.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;
import com.ixbero.ixbero.ui.bean.ServiceListBean;

import java.util.List;

public final class ServiceListsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "service/lists";
    }

    private String  is_publish;
    private int page=1;

    public ServiceListsApi setIs_publish(String is_publish) {
        this.is_publish = is_publish;
        return this;
    }

    public ServiceListsApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * Non-static, so each DataBean belongs to an enclosing ServiceListsApi instance.
     */
    public class DataBean{
        public List<ServiceListBean> lists;
    }
}
