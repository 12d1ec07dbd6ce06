/*
 * Pairs a numeric tag id with its display name; both accessors store and return values unchanged,
 * and an unset id reads as 0.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * A tag of a live room.
 */
public class NanBuLiveTagBean implements Serializable {
    private int id;
    private String tagName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
