/*
 * Models one entry in a scoop's thread as two optional parts: a reader Comment, or a TrackRecordVO
 * that wraps a TrackRecord and its pictures. The two are independent fields with plain setters, so
 * nothing keeps exactly one of them set, and code reading an entry has to test each for null.
 * Times are kept as raw Strings and are not parsed here.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * One entry under a scoop: either a reader comment or a handling record of the newsroom.
 */
public class ScoopCommentBean implements Serializable {
    private Comment comment;
    /**
     * Stays null unless set. Its pictures sit beside TrackRecord in TrackRecordVO, not inside
     * TrackRecord.
     */
    private TrackRecordVO trackRecordVO;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public TrackRecordVO getTrackRecordVO() {
        return trackRecordVO;
    }

    public void setTrackRecordVO(TrackRecordVO trackRecordVO) {
        this.trackRecordVO = trackRecordVO;
    }

    public static class Comment implements Serializable {
        private String author;
        private String content;
        private String createtime;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    public static class TrackRecordVO implements Serializable {
        private TrackRecord trackRecord;
        /**
         * Reuses ScoopListBean.ScoopImage, so a handling record's pictures carry the same url and
         * thumbnailUrl pair as a scoop's own images. Code written for that type can handle both.
         */
        private List<ScoopListBean.ScoopImage> images;

        public TrackRecord getTrackRecord() {
            return trackRecord;
        }

        public void setTrackRecord(TrackRecord trackRecord) {
            this.trackRecord = trackRecord;
        }

        public List<ScoopListBean.ScoopImage> getImages() {
            return images;
        }

        public void setImages(List<ScoopListBean.ScoopImage> images) {
            this.images = images;
        }

        /**
         * Has the same author, content and createtime fields as Comment, plus depName. The two are
         * separate classes, so a TrackRecord cannot be passed where a Comment is expected.
         */
        public static class TrackRecord implements Serializable {
            private String depName;
            private String author;
            private String content;
            private String createtime;

            public String getDepName() {
                return depName;
            }

            public void setDepName(String depName) {
                this.depName = depName;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
