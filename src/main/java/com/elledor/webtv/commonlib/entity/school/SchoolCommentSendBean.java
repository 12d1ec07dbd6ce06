package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * Reply of a sent comment: whether it waits for review.
 */
public class SchoolCommentSendBean implements Serializable {
    private boolean needVerify;

    public boolean isNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }
}
