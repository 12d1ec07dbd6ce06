/*
 * Groups four separately settable lists of FollowUserInfoBean entries, named goodViewTop,
 * pageViewSumTop, postCountTop and shareSumTop, each exposed through plain accessors with no
 * checks.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

public class FollowCountBean implements Serializable {

    private List<FollowUserInfoBean> goodViewTop;
    private List<FollowUserInfoBean> pageViewSumTop;
    private List<FollowUserInfoBean> postCountTop;
    private List<FollowUserInfoBean> shareSumTop;

    /**
     * Each getter returns the stored list itself, so a list is null until its setter runs, and a
     * caller's edits to the result change the bean's list.
     */
    public List<FollowUserInfoBean> getGoodViewTop() {
        return goodViewTop;
    }

    public List<FollowUserInfoBean> getPageViewSumTop() {
        return pageViewSumTop;
    }

    public List<FollowUserInfoBean> getPostCountTop() {
        return postCountTop;
    }

    public List<FollowUserInfoBean> getShareSumTop() {
        return shareSumTop;
    }

    public void setGoodViewTop(List<FollowUserInfoBean> goodViewTop) {
        this.goodViewTop = goodViewTop;
    }

    public void setPageViewSumTop(List<FollowUserInfoBean> pageViewSumTop) {
        this.pageViewSumTop = pageViewSumTop;
    }

    public void setPostCountTop(List<FollowUserInfoBean> postCountTop) {
        this.postCountTop = postCountTop;
    }

    public void setShareSumTop(List<FollowUserInfoBean> shareSumTop) {
        this.shareSumTop = shareSumTop;
    }
}
