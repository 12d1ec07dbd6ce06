package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * Extras carried by a push message: what kind of item it points to, its id and address.
 */
public class PushParametersBean implements Serializable {
    private String newID;
    private String type;
    private String url;

    public String getNewID() {
        return newID;
    }

    public void setNewID(String newID) {
        this.newID = newID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
