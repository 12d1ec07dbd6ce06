package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * The site's review mode for new posts.
 */
public class CircleCheckTypeBean implements Serializable {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
