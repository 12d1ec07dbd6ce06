/*
 * Holds the data for a user's school center as plain serializable getters and setters: the user's
 * nickname and logo sit in a nested User, with two int counters beside it.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * The user's school center: the user and counters.
 */
public class SchoolCenterBean implements Serializable {
    /**
     * Null until setUser is called, so a caller reading getUser().getNickName() must check for
     * null first.
     */
    private User user;
    /**
     * Both counters default to 0 when never set, since they are primitive ints.
     */
    private int likeCount;
    private int vlogCount;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getVlogCount() {
        return vlogCount;
    }

    public void setVlogCount(int vlogCount) {
        this.vlogCount = vlogCount;
    }

    public static class User implements Serializable {
        private String nickName;
        private String logo;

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
    }
}
