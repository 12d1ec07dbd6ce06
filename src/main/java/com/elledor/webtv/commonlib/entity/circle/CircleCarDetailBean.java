/*
 * Carries one detail record made of an id, title, content, a creation time as a string, a
 * disclaimer text and a list of picture entries, all written and read through plain accessors with
 * no checks.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

public class CircleCarDetailBean implements Serializable{
    private String content;
    private int id;
    private String gmtCreate;
    private String title;
    private List<CircleCarDetailPicBean> picList;
    private String disclaimer;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, so edits a caller makes to it show up in this
     * bean; it is null until setPicList runs.
     */
    public List<CircleCarDetailPicBean> getPicList() {
        return picList;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicList(List<CircleCarDetailPicBean> picList) {
        this.picList = picList;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }
}
