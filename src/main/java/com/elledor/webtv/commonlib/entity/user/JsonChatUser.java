/*
 * Wraps a chat user look-up reply as a status code and a ChatUserBean. code and data are separate
 * fields, so data can be null whatever code holds.
 */
package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * Reply of the chat user look-up. code 0 is success.
 */
public class JsonChatUser implements Serializable {
    private int code;
    private ChatUserBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ChatUserBean getData() {
        return data;
    }

    public void setData(ChatUserBean data) {
        this.data = data;
    }
}
