/*
 * Request for heartRecord/lists, filtered by day and status and paged by page. Each Bean describes
 * one heart record with device, patient, time and file fields.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class HeartRecordListsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "heartRecord/lists";
    }
    private String  day;
    private String  status;
    /**
     * Starts at 1, so a request built without setPage holds page 1. setPage accepts any int
     * without checks.
     */
    private int page = 1;

    public HeartRecordListsApi setDay(String day) {
        this.day = day;
        return this;
    }

    public HeartRecordListsApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public HeartRecordListsApi setPage(int page) {
        this.page = page;
        return this;
    }

    public static final class Bean {

        public String id;
        public String serial;
        public String day;
        /**
         * is_long, is_file, is_report, status and gender are ints, while most other fields are
         * strings.
         */
        public int is_long;
        public String device_sn;
        public String device_name;
        public int is_file;
        public String version;
        public String long_time;
        public int status;
        public String add_time;
        public String start_time;
        public int is_report;
        public String realname;
        public String age;
        public int gender;
        /**
         * These are long, so values beyond the int limit of about 2.1 billion still fit.
         */
        public long start_unix;
        public long end_unix;
        public String file_site;
        public String file_site_url;
        public String ave_heart_rate;
    }
}
