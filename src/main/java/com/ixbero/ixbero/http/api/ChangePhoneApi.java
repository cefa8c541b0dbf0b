/*
 * Request for user/updateMobile carrying a new mobile number and a code. Both setters return this
 * so they chain, and unset values stay null.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class ChangePhoneApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/updateMobile";
    }
    private String  mobile;
    private String  code;

    public ChangePhoneApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ChangePhoneApi setCode(String code) {
        this.code = code;
        return this;
    }
}
