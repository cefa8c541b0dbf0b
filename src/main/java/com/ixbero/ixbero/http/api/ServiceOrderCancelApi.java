/*
 * Request for serviceOrder/cancel carrying only the order id, which is set through a chainable
 * setter.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class ServiceOrderCancelApi implements IRequestApi {

    @Override
    public String getApi() {
        return "serviceOrder/cancel";
    }
    private String  id;

    public ServiceOrderCancelApi setId(String id) {
        this.id = id;
        return this;
    }
}
