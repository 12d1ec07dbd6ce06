/*
 * Holds one picture's address and size. The no-argument constructor leaves width and height at 0,
 * meaning unknown. The three-argument constructor sets all fields at once.
 */
package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * One picture of a nine-grid: its address and, when known, its size (0 when not).
 */
public class Image implements Serializable {
    private String url;
    /**
     * 0 when the size is unknown, so a ratio such as height divided by width must guard against
     * zero.
     */
    private int width;
    private int height;

    public Image() {
    }

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
