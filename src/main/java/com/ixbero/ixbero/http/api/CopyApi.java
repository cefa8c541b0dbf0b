/*
 * getApi returns an empty string, and the class declares no parameters. Its static Bean has no
 * fields.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class CopyApi implements IRequestApi {

    @Override
    public String getApi() {
        return "";
    }


    public static final class Bean {


    }
}
