/*
 * Holds one row of a user list as plain fields with getters and setters and no logic. The follow
 * and vipUser booleans stay false unless set, and the int id and userLv stay 0 unless set.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * One user of a follow / fans / recommended users list.
 */
public class FollowUserList implements Serializable {
    private int id;
    private String logo;
    private String nickName;
    private boolean vipUser;
    private int userLv;
    /**
     * username and nickName are separate strings, and this class never derives one from the other.
     */
    private String username;
    private String userSign;
    /**
     * Only setFollow changes this flag. Nothing here updates related counters such as fansCount in
     * FollowUserInfoBean.
     */
    private boolean follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isVipUser() {
        return vipUser;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }

    public int getUserLv() {
        return userLv;
    }

    public void setUserLv(int userLv) {
        this.userLv = userLv;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
