package com.ixbero.ixbero.http.model;

/**
 * The server's answer envelope: {"code":..,"msg":..,"data":..}.
 */
public class HttpData<T> {

    /** Code of a successful request */
    public static final int CODE_SUCCESS = 200;
    /** Code of a missing or expired login token */
    public static final int CODE_TOKEN_FAILURE = 401;

    /**
     * Gson fills these from the keys code, msg and data; the names must match.
     */
    private int code;
    private String msg;
    private T data;

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Any code other than 200 counts as a failure.
     */
    public boolean isRequestSucceed() {
        return code == CODE_SUCCESS;
    }

    public boolean isTokenFailure() {
        return code == CODE_TOKEN_FAILURE;
    }
}
