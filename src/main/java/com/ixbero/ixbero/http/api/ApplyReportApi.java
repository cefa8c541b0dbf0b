/*
 * Request for heartRecord/applyReport carrying one record id. Bean is a non-static inner class
 * with a single left_total_num count.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class ApplyReportApi implements IRequestApi {

    @Override
    public String getApi() {
        return "heartRecord/applyReport";
    }
    private String  id;

    public ApplyReportApi setId(String id) {
        this.id = id;
        return this;
    }

    public class Bean {
        public int left_total_num;
    }
}
