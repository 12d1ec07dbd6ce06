/*
 * Three Serializable layers mirror the server's nested activity JSON. Reaching an activity's own
 * fields takes getActivity().getActivity(), and either step can return null when the server leaves
 * that level out. Because every layer implements Serializable, the whole tree can be written with
 * Java serialization together.
 */
package com.elledor.webtv.commonlib.entity.act;

import java.io.Serializable;

/**
 * An activity block of the home gather list. The server nests the activity twice:
 * activity -> activity -> the activity's own fields.
 */
public class ActDetailsBean implements Serializable {
    /**
     * Outer layer; null when the gather block carries no activity.
     */
    private ActivityBean activity;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public static class ActivityBean implements Serializable {
        /**
         * Middle layer. Its only content is the inner object that holds the real fields.
         */
        private ActBean activity;

        public ActBean getActivity() {
            return activity;
        }

        public void setActivity(ActBean activity) {
            this.activity = activity;
        }

        public static class ActBean implements Serializable {
            /**
             * A primitive int, so an absent id reads as 0 rather than null.
             */
            private int id;
            private String actName;
            private String posterUrl;
            /**
             * Kept as the server's string and not parsed into a date.
             */
            private String createTime;
            private String digest;
            /**
             * A Long wrapper, so a missing count stays null and is told apart from zero. Unboxing
             * it into a long while it is null throws NullPointerException.
             */
            private Long pageViews;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getActName() {
                return actName;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public String getPosterUrl() {
                return posterUrl;
            }

            public void setPosterUrl(String posterUrl) {
                this.posterUrl = posterUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDigest() {
                return digest;
            }

            public void setDigest(String digest) {
                this.digest = digest;
            }

            public Long getPageViews() {
                return pageViews;
            }

            public void setPageViews(Long pageViews) {
                this.pageViews = pageViews;
            }
        }
    }
}
