/*
 * Carries one vlog: id, info, logo, video url, three int counters, its theme as a SchoolThemeBean,
 * its author as a nested Author with nickname and logo, and a like flag. Every member is a plain
 * getter or setter with no checks, so tag and author may be null until set, and the counters
 * default to 0.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * One school vlog.
 */
public class SchoolVlogBean implements Serializable {
    private int id;
    private String info;
    private String logo;
    private String videoUrl;
    /**
     * boost, likeCount and shareCount are independent ints; nothing here changes likeCount when
     * like is toggled, so a caller flipping like must update the count itself.
     */
    private int boost;
    private int likeCount;
    private int shareCount;
    /**
     * Uses the same SchoolThemeBean type as the theme list, so it carries a selected flag here
     * too, which defaults to false.
     */
    private SchoolThemeBean tag;
    /**
     * Null until setAuthor is called, so read the nickname and logo only after a null check.
     */
    private Author author;
    /** Whether the requesting user has liked it (vlog detail). */
    private boolean like;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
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

    public int getBoost() {
        return boost;
    }

    public void setBoost(int boost) {
        this.boost = boost;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public SchoolThemeBean getTag() {
        return tag;
    }

    public void setTag(SchoolThemeBean tag) {
        this.tag = tag;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * Holds only a nickname and a logo.
     */
    public static class Author implements Serializable {
        private String nickName;
        private String logo;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
