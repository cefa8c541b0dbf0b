/*
 * Request for other/question, paged from 1 with optional day and status filters. Bean holds one
 * question's id, time, title and content.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class QuestionListsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "other/question";
    }
    private String  day;
    private String  status;
    /**
     * Defaults to 1. setPage overwrites it with any int, including 0 or negative values, without
     * checking.
     */
    private int page = 1;

    public QuestionListsApi setDay(String day) {
        this.day = day;
        return this;
    }

    public QuestionListsApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public QuestionListsApi setPage(int page) {
        this.page = page;
        return this;
    }

    public static final class Bean {

        public String id;
        public String add_time;
        public String title;
        public String content;
    }
}
