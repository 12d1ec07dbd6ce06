/* Stand-in for jd-alexander's LikeButton listener (not served by Maven Central). */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
