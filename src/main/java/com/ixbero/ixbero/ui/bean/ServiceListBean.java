package com.ixbero.ixbero.ui.bean;

import java.io.Serializable;

/**
 * A row of service/lists (a service on offer) or of serviceOrder/lists (an order of one). Field
 * names are the server's JSON keys; the order-only fields stay empty for a service.
 */
public final class ServiceListBean implements Serializable {

    /**
     * The private fields are service fields with getters only; they take the values of the JSON
     * keys of the same name.
     */
    private int id;
    private String title;
    private String price;
    private String old_price;
    /** Interpretations the service grants. */
    private int service_num;
    /** Days the service is valid. */
    private int validity_day;
    private String add_time;

    /**
     * The public order fields stay null or 0 for a row of service/lists.
     */
    public String service_name;
    public String single_price;
    public int total_num;
    public String total_price;
    /** Order status: 1 is unpaid (can be cancelled or paid). */
    public int status;
    public String order_sn;
    public String message;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public int getService_num() {
        return service_num;
    }

    public int getValidity_day() {
        return validity_day;
    }

    public String getAdd_time() {
        return add_time;
    }
}
