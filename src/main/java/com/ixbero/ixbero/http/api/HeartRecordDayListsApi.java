/*
 * Request for heartRecord/dayLists filtered by a month string. Each Bean carries one day string.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class HeartRecordDayListsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "heartRecord/dayLists";
    }
    private String  month;

    public HeartRecordDayListsApi setMonth(String month) {
        this.month = month;
        return this;
    }


    public static final class Bean {
        public String day;
    }
}
