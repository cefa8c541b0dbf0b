/*
 * Request for banner/lists with no parameters. Bean holds one banner's title and cover strings.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class BannerApi implements IRequestApi {

    @Override
    public String getApi() {
        return "banner/lists";
    }


    public class Bean {

        public String title;
        public String cover;


    }

}
