/*
 * Holds a chat user's phone, nickname and logo as plain strings with getters and setters and no
 * checks. It is the data part of JsonChatUser.
 */
package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * A chat user's profile.
 */
public class ChatUserBean implements Serializable {
    /**
     * All three fields are null until set.
     */
    private String telphone;
    private String nickName;
    private String logo;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
