package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * A news article's detail; ArticleComment is one of its reader comments.
 */
public class NormalNewsBean implements Serializable {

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
