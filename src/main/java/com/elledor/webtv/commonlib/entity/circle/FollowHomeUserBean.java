/*
 * Carries two lists, followList and recommendList, whose entries share the one nested
 * RecommendListBean shape, so the same entry object can sit in both lists. Both lists are null
 * until their setters run.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

public class FollowHomeUserBean implements Serializable {
    private List<RecommendListBean> followList;
    private List<RecommendListBean> recommendList;

    public List<RecommendListBean> getFollowList() {
        return followList;
    }

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public void setFollowList(List<RecommendListBean> followList) {
        this.followList = followList;
    }

    public void setRecommendList(List<RecommendListBean> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Entry with nickName, username, logo, followCount and two flags; no constructor is declared,
     * so instances start at 0, false and null and are filled through setters.
     */
    public static class RecommendListBean implements Serializable {
        private String nickName;
        private String username;
        private String logo;
        private int followCount;
        /**
         * The field is named isFollow but its accessors are isFollow and setFollow, so JavaBeans
         * introspection sees a property named follow, not isFollow.
         */
        private boolean isFollow;
        private boolean vipUser;

        public int getFollowCount() {
            return followCount;
        }

        public String getLogo() {
            return logo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUsername() {
            return username;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public boolean isVipUser() {
            return vipUser;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVipUser(boolean vipUser) {
            this.vipUser = vipUser;
        }
    }
}
