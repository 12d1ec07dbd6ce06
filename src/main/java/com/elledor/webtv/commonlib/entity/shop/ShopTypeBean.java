/*
 * Holds one shop category as an id, a name and an image URL, with plain getters and setters. An
 * unset id reads as 0 and the strings as null.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * A shop category.
 */
public class ShopTypeBean implements Serializable {
    private int id;
    private String name;
    private String imageUrl;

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
}
