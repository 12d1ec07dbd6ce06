package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * One live room of a live list. type 1 is a TV (video) live, anything else a radio live.
 */
public class LiveRoomBean implements Serializable {
    private int id;
    private String name;
    private String coverImg;
    private int hits;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
