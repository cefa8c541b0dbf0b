/*
 * Request for other/show with no parameters. Bean holds one file_url string.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetVideoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "other/show";
    }


    public class Bean {

        public String file_url;

    }

}
