/*
 * Request for public/sendSmsCode with a mobile number and an int type.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "public/sendSmsCode";
    }
    private String  mobile;
    /**
     * As a primitive, type holds 0 when setType is never called, while mobile stays null.
     */
    private int  type;

    public GetCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public GetCodeApi setType(int type) {
        this.type = type;
        return this;
    }
}
