/*
 * Holds the logged-in user's token and username as plain strings with getters and setters. Neither
 * value is checked.
 */
package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * The logged-in user's token and name.
 */
public class UserBean implements Serializable {
    private String token;
    private String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
