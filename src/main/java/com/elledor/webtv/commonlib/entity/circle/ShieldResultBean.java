package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * Whether the current user is blocked (defriend) or muted (gag).
 */
public class ShieldResultBean implements Serializable {
    private boolean defriend;
    private boolean gag;

    public boolean isDefriend() {
        return defriend;
    }

    public void setDefriend(boolean defriend) {
        this.defriend = defriend;
    }

    public boolean isGag() {
        return gag;
    }

    public void setGag(boolean gag) {
        this.gag = gag;
    }
}
