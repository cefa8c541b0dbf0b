/*
 * Request for heartRecord/count with no parameters. Bean holds four counts as strings, status0 to
 * status3, and implements Serializable so it can be written with Java serialization.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

public final class HeartReportCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "heartRecord/count";
    }


    public static final class Bean implements Serializable{


        public String status0;
        public String status1;
        public String status2;
        public String status3;

    }
}
