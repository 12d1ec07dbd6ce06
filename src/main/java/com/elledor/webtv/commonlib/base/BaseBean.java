package com.elledor.webtv.commonlib.base;

import java.io.Serializable;

/**
 * Common server reply: a status code, a message (sent as "msg" or "message") and the payload.
 */
public class BaseBean<T> implements Serializable {
    private int code;
    private String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
