/*
 * Describes one vlog theme by its id, name, image url, info, vlog count and selected flag, all
 * through plain getters and setters, with a four-argument constructor for building a theme by
 * hand.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * A vlog theme (tag). selected is set on the client.
 */
public class SchoolThemeBean implements Serializable {
    private int id;
    private String name;
    private String imageUrl;
    private String info;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int vlogCount;
    /**
     * Nothing here clears this flag on other themes when one is selected.
     */
    private boolean selected;

    public SchoolThemeBean() {
    }

    /**
     * Leaves vlogCount at 0 and selected false, so a theme built this way reports 0 vlogs until
     * setVlogCount is called.
     */
    public SchoolThemeBean(String imageUrl, String name, String info, int id) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.info = info;
        this.id = id;
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getVlogCount() {
        return vlogCount;
    }

    public void setVlogCount(int vlogCount) {
        this.vlogCount = vlogCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
