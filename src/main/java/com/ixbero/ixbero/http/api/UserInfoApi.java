/*
 * Request for user/info with no parameters. Its inner Bean is non-static and has no fields.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/info";
    }


    public final class Bean {


    }
}
