/*
 * Holds one scoop as a tree of plain objects. BrokeNews carries the tip's text, media and timing
 * fields, BrokePlate carries its plate id and name, and each ScoopImage holds one picture with a
 * full and a thumbnail address. The outer class adds the follow state, a follower count and the
 * video cover size. Every type is Serializable with getters and setters and no logic, and
 * ScoopImage is also used by ScoopCommentBean for handling-record pictures. Nothing here relates
 * the fields to each other, so a type of 1 does not ensure that url is set.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * One scoop (reader news tip): the tip itself, its plate, its pictures and the reader's
 * attention state. images is public because item views read the field directly.
 */
public class ScoopListBean implements Serializable {
    /**
     * Both brokeNews and brokePlate are null unless set. The tip's title, text and media are
     * reached through brokeNews, but its picture list sits on this outer class.
     */
    private BrokeNews brokeNews;
    private BrokePlate brokePlate;
    /** 1 = the user follows this scoop */
    private int isAttention;
    /** number of followers */
    private int attention;
    /**
     * Both cover sizes stay 0 unless set, so code that scales a cover by width over height must
     * handle a zero height.
     */
    private int videoCoverWidth;
    private int videoCoverHeight;

    /**
     * The public field and getImages/setImages reach the same list. Assigning the field directly
     * skips the setter, and in both cases the list is shared, not copied.
     */
    public List<ScoopImage> images;

    public List<ScoopImage> getImages() {
        return images;
    }

    public void setImages(List<ScoopImage> images) {
        this.images = images;
    }

    public BrokeNews getBrokeNews() {
        return brokeNews;
    }

    public void setBrokeNews(BrokeNews brokeNews) {
        this.brokeNews = brokeNews;
    }

    public BrokePlate getBrokePlate() {
        return brokePlate;
    }

    public void setBrokePlate(BrokePlate brokePlate) {
        this.brokePlate = brokePlate;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getVideoCoverWidth() {
        return videoCoverWidth;
    }

    public void setVideoCoverWidth(int videoCoverWidth) {
        this.videoCoverWidth = videoCoverWidth;
    }

    public int getVideoCoverHeight() {
        return videoCoverHeight;
    }

    public void setVideoCoverHeight(int videoCoverHeight) {
        this.videoCoverHeight = videoCoverHeight;
    }

    /**
     * Each time field (createtime, publishtime, processingTime, processedTime) and audioDuration
     * is a String, stored exactly as set with no parsing or format check.
     */
    public static class BrokeNews implements Serializable {
        private int id;
        private String title;
        private String content;
        /** audio or video address */
        private String url;
        private String coverImgUrl;
        /** 0 picture, 1 video, 2 audio */
        private int type;
        /**
         * status, brokeType and isAnonymous are plain ints that read 0 when never set. This class
         * gives no meaning to their values.
         */
        private int status;
        private int brokeType;
        /**
         * isAnonymous is an int rather than a boolean, so callers receive any value exactly as
         * stored. author and creatorAvatar are stored whatever its value.
         */
        private int isAnonymous;
        private String author;
        private String creatorAvatar;
        private String createtime;
        private String publishtime;
        private String processingTime;
        private String processedTime;
        private int clickAmount;
        private int rewardAmount;
        /**
         * Kept as text, so any arithmetic on the length needs parsing first.
         */
        private String audioDuration;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBrokeType() {
            return brokeType;
        }

        public void setBrokeType(int brokeType) {
            this.brokeType = brokeType;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCreatorAvatar() {
            return creatorAvatar;
        }

        public void setCreatorAvatar(String creatorAvatar) {
            this.creatorAvatar = creatorAvatar;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public String getProcessingTime() {
            return processingTime;
        }

        public void setProcessingTime(String processingTime) {
            this.processingTime = processingTime;
        }

        public String getProcessedTime() {
            return processedTime;
        }

        public void setProcessedTime(String processedTime) {
            this.processedTime = processedTime;
        }

        public int getClickAmount() {
            return clickAmount;
        }

        public void setClickAmount(int clickAmount) {
            this.clickAmount = clickAmount;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getAudioDuration() {
            return audioDuration;
        }

        public void setAudioDuration(String audioDuration) {
            this.audioDuration = audioDuration;
        }
    }

    /**
     * Identifies a plate by id and names it by name. The id stays 0 unless set.
     */
    public static class BrokePlate implements Serializable {
        private int id;
        private String name;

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
    }

    /**
     * Keeps a full url and a thumbnailUrl per picture. Neither falls back to the other, so either
     * may be null on its own.
     */
    public static class ScoopImage implements Serializable {
        private String url;
        private String thumbnailUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
