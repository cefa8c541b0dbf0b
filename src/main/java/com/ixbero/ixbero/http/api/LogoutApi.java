/*
 * Request for user/logout with no parameters and no Bean.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/logout";
    }

}
