/*
 * Holds one short video's id, title, cover and play address, plus like and comment counts, as
 * plain fields with unchecked accessors.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;

/**
 * One short video.
 */
public class ShortVideoBean implements Serializable {
    private int id;
    private String title;
    private String logo;
    private String videoUrl;
    /**
     * Both counts are ints that start at 0, so an unset count cannot be told apart from a real
     * zero.
     */
    private int thumbsCount;
    private int commentNumber;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getThumbsCount() {
        return thumbsCount;
    }

    public void setThumbsCount(int thumbsCount) {
        this.thumbsCount = thumbsCount;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }
}
