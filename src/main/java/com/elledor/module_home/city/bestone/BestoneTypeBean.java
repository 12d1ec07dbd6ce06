/*
 * Serializable holder for one directory category; the category grid shows its name and icon and
 * passes its id to the per-category list.
 */
package com.elledor.module_home.city.bestone;

import java.io.Serializable;

/**
 * A category of the local phone directory (便民电话).
 */
public class BestoneTypeBean implements Serializable {
    private int id;
    private String name;
    /**
     * Image URL for the grid icon; the default cover shows if it is absent or fails to load.
     */
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
