/*
 * Holds a picture article's id, title, source, date, catalog and comment count, plus an ordered
 * list of Picture items that each pair an image address with its caption. Accessors store and
 * return values unchanged; pictures starts null and is kept by reference.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * A picture news article.
 */
public class PictureBean implements Serializable {
    private String id;
    private String title;
    private String source;
    private String publishDate;
    private String catalogId;
    /**
     * An int starting at 0, not derived from any list in this bean.
     */
    private int commentCount;
    /**
     * Order is the order of the list given to setPictures; null means no list was set, which
     * differs from an empty list.
     */
    private List<Picture> pictures;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    /**
     * One picture of the set with its caption.
     */
    public static class Picture implements Serializable {
        /**
         * url and summary are set separately, so either may be null for a given picture.
         */
        private String url;
        private String summary;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

    }
}
