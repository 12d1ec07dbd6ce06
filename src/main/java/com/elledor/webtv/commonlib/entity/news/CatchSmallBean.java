/*
 * The outer class has no members and only serves as the holder for the static nested NewsDetail,
 * which stores one small video's id, title, cover, play address and publish date as Strings.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * Small video news list; NewsDetail is one small video.
 */
public class CatchSmallBean implements Serializable {

    /**
     * Static, so it is created as new CatchSmallBean.NewsDetail() without an outer instance; all
     * its fields start null, and its id is text, unlike the int id of ShortVideoBean.
     */
    public static class NewsDetail implements Serializable {
        private String id;
        private String title;
        private String logo;
        private String videoUrl;
        private String publishDate;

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

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

    }
}
