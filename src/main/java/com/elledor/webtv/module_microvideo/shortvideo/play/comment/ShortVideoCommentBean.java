/*
 * Carries the fields each comment row displays: nickname, avatar image address, text and creation
 * date, plus a numeric id. The popup puts them into its row views as they are.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import java.io.Serializable;

/**
 * One comment on a short video, as the comment list returns it.
 */
public class ShortVideoCommentBean implements Serializable {
    private int id;
    private String nickName;
    private String logo;
    private String content;
    /**
     * Kept as a string and shown exactly as received; no date parsing happens.
     */
    private String createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
