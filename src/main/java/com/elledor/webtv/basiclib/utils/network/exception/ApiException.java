package com.elledor.webtv.basiclib.utils.network.exception;

/**
 * A failed request: an HTTP error, a network failure, an unreadable body, or an answer whose code
 * is not the success code (for example 202, "no data").
 */
public class ApiException extends Exception {
    /** Codes used when there is no server code: no answer at all, or an unreadable one. */
    public static final int NETWORK_ERROR = 1002;
    public static final int PARSE_ERROR = 1001;

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
