/*
 * Serializable holder for one message kind from the unread-messages response: its code, display
 * name, unread count, and latest message text and time. MessageActivity binds these to a row and
 * passes type and typeName on to the detail page.
 */
package com.elledor.module_home.new_message;

import java.io.Serializable;

/**
 * One kind of message in the message centre, with its unread count and latest message.
 */
public class MessageTypeBean implements Serializable {
    private String type;
    private String typeName;
    /**
     * Stays 0 when the response leaves it out, which hides the badge in MessageActivity.
     */
    private int unreadCount;
    /**
     * May be null; MessageActivity then shows a placeholder, and for a null lastTime an empty
     * string.
     */
    private String lastContent;
    private String lastTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
