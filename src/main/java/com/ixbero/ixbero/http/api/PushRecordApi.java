/*
 * Request for heartRecord/pushRecord carrying one record_id. Its non-static inner Bean has a
 * single int, left_total_num.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class PushRecordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "heartRecord/pushRecord";
    }

    private String record_id;

    public PushRecordApi setRecord_id(String record_id) {
        this.record_id = record_id;
        return this;
    }
    public class Bean {
        public int left_total_num;
    }
}
