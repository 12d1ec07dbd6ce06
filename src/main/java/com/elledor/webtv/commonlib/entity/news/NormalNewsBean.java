/*
 * Holds one article's detail: identity and catalog, source and date, media addresses, summary and
 * body, reader counts, the viewer's collect and praise flags, and a list of comments. Every
 * accessor stores or returns its field unchanged. The nested ArticleComment is static and
 * Serializable and keeps each comment's id, author, avatar, text and time as Strings.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * A news article's detail; ArticleComment is one of its reader comments.
 */
public class NormalNewsBean implements Serializable {
    /**
     * id and catalogId are Strings here, while ShortVideoBean and SectionBean use numeric ids.
     */
    private String id;
    private String title;
    private String catalogId;
    private String catalogType;
    private String source;
    private String publishDate;
    private String logo;
    private String videoUrl;
    private String summary;
    /** The article's text, HTML. */
    private String content;
    /**
     * hitCount is text, while goodViewCount and commentCount are ints that read 0 when unset.
     */
    private String hitCount;
    private int goodViewCount;
    private int commentCount;
    /**
     * collect and praise default to false, so an unset state shows as not collected and not
     * praised.
     */
    private boolean collect;
    private boolean praise;
    /**
     * Kept apart from commentCount, so that count can differ from comments.size(); the list is
     * null until set.
     */
    private List<ArticleComment> comments;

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

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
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

    /**
     * Returns the HTML exactly as stored; nothing in this class escapes or checks it.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getHitCount() {
        return hitCount;
    }

    public void setHitCount(String hitCount) {
        this.hitCount = hitCount;
    }

    public int getGoodViewCount() {
        return goodViewCount;
    }

    public void setGoodViewCount(int goodViewCount) {
        this.goodViewCount = goodViewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean.
     */
    public List<ArticleComment> getComments() {
        return comments;
    }

    public void setComments(List<ArticleComment> comments) {
        this.comments = comments;
    }


    /**
     * Static, so comments can be built and passed on without a NormalNewsBean; every field is
     * text, including commentid and addtime.
     */
    public static class ArticleComment implements Serializable {
        private String commentid;
        private String commentuser;
        private String logo;
        private String content;
        private String addtime;

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getCommentuser() {
            return commentuser;
        }

        public void setCommentuser(String commentuser) {
            this.commentuser = commentuser;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
