package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * Reply to a posted comment: the id of the post commented on.
 */
public class CircleCommentBean implements Serializable {
    private int postId;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }
}
