/*
 * Request for passport/findPwd carrying a mobile number, a code, a new password with its repeat,
 * and an old password. Each value is set through a chainable setter.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class FindPwdApi implements IRequestApi {

    @Override
    public String getApi() {
        return "passport/findPwd";
    }
    private String  mobile;
    private String  code;
    private String  password;
    /**
     * The class never compares password with rePassword, so any match check has to happen before
     * these setters are called.
     */
    private String  rePassword;
    private String  oldpwd;

    public FindPwdApi setRePassword(String rePassword) {
        this.rePassword = rePassword;
        return this;
    }

    public FindPwdApi setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
        return this;
    }

    public FindPwdApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public FindPwdApi setCode(String code) {
        this.code = code;
        return this;
    }


    public FindPwdApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
