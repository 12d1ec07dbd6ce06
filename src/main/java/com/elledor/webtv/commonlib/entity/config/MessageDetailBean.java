/*
 * Holds one message as plain fields with getters and setters: an int id, a String type, a title,
 * content, a creation time and an optional link. No value is checked or parsed.
 */
package com.elledor.webtv.commonlib.entity.config;

import java.io.Serializable;

/**
 * A message of the message center.
 */
public class MessageDetailBean implements Serializable {
    private int id;
    /**
     * A String here, unlike the int type of ScoopListBean.BrokeNews, so comparisons must use
     * equals rather than ==.
     */
    private String type;
    private String title;
    private String content;
    private String createTime;
    /** Page opened when the message is tapped; empty for plain messages. */
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
