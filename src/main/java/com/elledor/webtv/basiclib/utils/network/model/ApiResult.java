/*
 * Gson target for the server envelope. BaseRequest reads only code and message through it, then
 * parses data on its own with the callback's type.
 */
package com.elledor.webtv.basiclib.utils.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer envelope: {"code":200,"message":"...","data":...}. Code 200 is success.
 */
public class ApiResult<T> {
    public static final int SUCCESS = 200;

    private int code;
    /**
     * Either key fills this field, so servers sending "msg" work too.
     */
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public boolean isOk() {
        // Only exactly 200 counts as success, so 201 or 202 go to onError.
        return code == SUCCESS;
    }
}
