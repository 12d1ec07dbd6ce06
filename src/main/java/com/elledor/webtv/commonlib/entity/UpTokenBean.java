package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * Upload credentials for the picture store. Some servers send the token as "token", others as
 * "uptoken"; prefix is the address uploaded keys are appended to.
 */
public class UpTokenBean implements Serializable {
    private String token;
    private String uptoken;
    private String prefix;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
