/*
 * Holds one user's profile as plain state: a nested User with name and picture fields, a sign and
 * a level, whether the viewer follows the user, five counters and a list of topics. Every member
 * is a field with a getter and setter. Nothing is computed, validated or kept in sync, so changing
 * a counter here does not change topicList or any other field.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * A circle user's public profile, with counters and the user's posts.
 */
public class FollowUserInfoBean implements Serializable {
    /**
     * Stays null until set, and nickName, logo and username are reached only through it, so code
     * reading them needs a null check on user first.
     */
    private User user;
    private String userSign;
    private int userLv;
    private boolean follow;
    /**
     * The int counters read 0 when never set, so a real count of 0 cannot be told apart from a
     * missing value.
     */
    private int followCount;
    private int fansCount;
    /**
     * getTopicList returns this same list, not a copy, so adding or removing entries through it
     * changes the bean.
     */
    private List<CircleHomeBean> topicList;
    private int goodViewCount;
    private int postCount;
    private int shareCount;
    private int pageviewCount;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public int getUserLv() {
        return userLv;
    }

    public void setUserLv(int userLv) {
        this.userLv = userLv;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public List<CircleHomeBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<CircleHomeBean> topicList) {
        this.topicList = topicList;
    }

    public int getGoodViewCount() {
        return goodViewCount;
    }

    public void setGoodViewCount(int goodViewCount) {
        this.goodViewCount = goodViewCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPageviewCount() {
        return pageviewCount;
    }

    public void setPageviewCount(int pageviewCount) {
        this.pageviewCount = pageviewCount;
    }

    /**
     * Implements Serializable itself because Java serialization requires it of every object
     * reachable from a serialized FollowUserInfoBean. Without it, writing the profile throws
     * NotSerializableException.
     */
    public static class User implements Serializable {
        private String nickName;
        private String logo;
        private String username;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
