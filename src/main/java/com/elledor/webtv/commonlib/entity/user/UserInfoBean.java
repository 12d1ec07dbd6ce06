/*
 * Holds the user's account profile as plain strings with getters and setters and no logic or
 * checks. Every field is null until set.
 */
package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * The user's account as returned after log-in or binding.
 */
public class UserInfoBean implements Serializable {
    private String username;
    private String nickName;
    private String logo;
    /**
     * sex is a free string, not an enum or an int code, so any fixed set of values is kept only by
     * the code that writes and reads it.
     */
    private String sex;
    private String telphone;
    /**
     * inviteCode and introduction are stored as given, so an empty string and null stay distinct
     * here.
     */
    private String inviteCode;
    private String introduction;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
