/*
 * Holds a topic id and a status string in public fields that the getters and setters also read and
 * write; unset, they are 0 and null.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

public class CirclePostBean implements Serializable {
    public int topicId;
    public String topicStatus;

    public int getTopicId() {
        return topicId;
    }

    public String getTopicStatus() {
        return topicStatus;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicStatus(String topicStatus) {
        this.topicStatus = topicStatus;
    }
}
