package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Signs in with a mobile number and its SMS code; the first sign-in creates the user.
 */
public final class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "passport/login";
    }
    /**
     * Field names are the parameter names sent, so renaming either one breaks sign-in.
     */
    private String  mobile;
    private String  code;

    public LoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    public static final class Bean {

        /**
         * Gson fills token and user_id by field name from the data object.
         */
        private String token;
        private String user_id;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
