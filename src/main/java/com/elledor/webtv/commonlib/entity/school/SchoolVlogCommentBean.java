/*
 * One comment under a vlog: its id, the commenter's nickname and logo, the content text and the
 * creation date, all plain fields with getters and setters and no checks.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * One comment under a school vlog.
 */
public class SchoolVlogCommentBean implements Serializable {
    private int id;
    private String nickName;
    private String logo;
    /**
     * Stored as given, with no escaping or length check.
     */
    private String content;
    /**
     * Kept as a string; nothing here parses it, so any sorting or formatting is up to the reader.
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
