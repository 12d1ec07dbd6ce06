/*
 * One course album as shown in a list: id, title, cover, info and view count, each a mutable field
 * behind a plain getter and setter, with no nested lessons.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * One course album of a list.
 */
public class SchoolCourseListBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String info;
    /**
     * Defaults to 0 when never set, and as an int it cannot hold counts above Integer.MAX_VALUE.
     */
    private int viewCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
