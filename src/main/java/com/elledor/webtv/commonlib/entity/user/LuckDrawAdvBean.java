package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * A lucky draw activity offered to the user.
 */
public class LuckDrawAdvBean implements Serializable {
    private int actId;

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }
}
