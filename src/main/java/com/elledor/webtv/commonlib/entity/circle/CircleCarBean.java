/*
 * Holds one car topic entry: id, picture address, title and date, all kept as received. Being
 * Serializable, it can be written with Java serialization.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * One entry of the car topic list.
 */
public class CircleCarBean implements Serializable {
    /**
     * A primitive int, so an entry without an id reads as 0.
     */
    private int id;
    private String pic;
    private String title;
    /**
     * The date stays the server's text and is never parsed here, so its format is whatever the
     * server sends.
     */
    private String topicDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicDate() {
        return topicDate;
    }

    public void setTopicDate(String topicDate) {
        this.topicDate = topicDate;
    }
}
