/*
 * Holds one record as plain mutable properties: an int id, text content, a creation time kept as a
 * string, creator, depName, author, and the brokeNewsId and brokeNewsTitle it refers to. Every
 * getter returns the field as stored and every setter overwrites it without checks, so unset ints
 * read 0 and unset strings read null.
 */
package com.elledor.webtv.commonlib.entity.broke;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change no longer
 * deserialize.
 */
public class ScoopBroadcastBean implements Serializable {
    private String content;
    private int id;
    private String createtime;
    private String creator;
    private String depName;
    private String author;
    private int brokeNewsId;
    private String brokeNewsTitle;

    public String getAuthor() {
        return author;
    }

    public int getBrokeNewsId() {
        return brokeNewsId;
    }

    public String getBrokeNewsTitle() {
        return brokeNewsTitle;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDepName() {
        return depName;
    }

    public int getId() {
        return id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBrokeNewsId(int brokeNewsId) {
        this.brokeNewsId = brokeNewsId;
    }

    public void setBrokeNewsTitle(String brokeNewsTitle) {
        this.brokeNewsTitle = brokeNewsTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
