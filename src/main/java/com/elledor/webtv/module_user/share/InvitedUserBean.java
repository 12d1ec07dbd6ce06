/*
 * Serializable holder for an invited user's nickname and creation time, both kept as text and
 * accessed through plain getters and setters.
 */
package com.elledor.webtv.module_user.share;

import java.io.Serializable;

/**
 * A user who registered with the current user's invitation code.
 */
public class InvitedUserBean implements Serializable {
    private String nickName;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
