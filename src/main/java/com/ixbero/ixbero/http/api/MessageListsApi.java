/*
 * Request for message/system, paged by page starting at 1. DataBean wraps a lists array of Bean
 * entries, each one message with its read flag and times.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class MessageListsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "message/system";
    }

    private int page=1;

    public MessageListsApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * DataBean is non-static, so an instance needs an enclosing MessageListsApi, while Bean is
     * static and needs none.
     */
    public class DataBean {
        public List<Bean> lists;
    }
    public static final class Bean {

        public String id;
        public int type;
        public int is_read;
        public String add_time;
        public String read_time;
        public String type_txt;
        public String content;
    }
}
