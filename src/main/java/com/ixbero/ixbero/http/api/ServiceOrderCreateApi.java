/*
 * Request for serviceOrder/create carrying the service id and name, a total price, a total count
 * and a message. All of these are strings set through chainable setters.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class ServiceOrderCreateApi implements IRequestApi {

    @Override
    public String getApi() {
        return "serviceOrder/create";
    }

    private String  service_id;
    private String  service_name;
    /**
     * Price and count are strings, so this class does no number parsing or range checks, and the
     * caller formats them.
     */
    private String  total_price;
    private String  total_num;
    private String  message;

    /**
     * The only getter in the class. It returns the stored service id, or null before setService_id
     * is called.
     */
    public String getService_id() {
        return service_id;
    }

    public ServiceOrderCreateApi setService_id(String service_id) {
        this.service_id = service_id;
        return this;
    }

    public ServiceOrderCreateApi setService_name(String service_name) {
        this.service_name = service_name;
        return this;
    }

    public ServiceOrderCreateApi setTotal_price(String total_price) {
        this.total_price = total_price;
        return this;
    }

    public ServiceOrderCreateApi setTotal_num(String total_num) {
        this.total_num = total_num;
        return this;
    }

    public ServiceOrderCreateApi setMessage(String message) {
        this.message = message;
        return this;
    }
}
