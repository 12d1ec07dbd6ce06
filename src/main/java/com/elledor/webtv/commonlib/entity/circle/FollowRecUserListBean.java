/*
 * Holds two recommendation lists whose entry types, HotRecommendListBean and
 * OtherRecommendListBean, declare the same eight shared fields and accessors and differ only in
 * the type of lvData. Hot entries use the nested LvDataBeanX, while other entries use the nested
 * LvDataBean, which carries lvNo, name, score, image URLs, siteId and string timestamps. No class
 * here declares a constructor, so every object starts with default values and is filled through
 * setters.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

public class FollowRecUserListBean implements Serializable{
    private List<HotRecommendListBean> hotRecommendList;
    private List<OtherRecommendListBean> otherRecommendList;

    /**
     * Returns the stored list itself, or null when setHotRecommendList was never called; changes
     * to the result change the bean's list.
     */
    public List<HotRecommendListBean> getHotRecommendList() {
        return hotRecommendList;
    }

    public List<OtherRecommendListBean> getOtherRecommendList() {
        return otherRecommendList;
    }

    public void setHotRecommendList(List<HotRecommendListBean> hotRecommendList) {
        this.hotRecommendList = hotRecommendList;
    }

    public void setOtherRecommendList(List<OtherRecommendListBean> otherRecommendList) {
        this.otherRecommendList = otherRecommendList;
    }

    /**
     * Entry of the hot list; its fields and accessors mirror OtherRecommendListBean, so a field
     * added to one shape has to be added to the other as well if both lists are to carry it.
     */
    public static class HotRecommendListBean implements Serializable{
        private String nickName;
        private String username;
        private String logo;
        /**
         * Written through setFollow and read through isFollow, so bean introspection names this
         * property follow.
         */
        private boolean isFollow;
        private boolean vipUser;
        /**
         * userLv and userScore are plain ints kept apart from lvData; nothing here checks that
         * they agree with what lvData holds.
         */
        private int userLv;
        private int userScore;
        private String userSign;
        /**
         * Typed as LvDataBeanX, so it cannot hold the LvDataBean used by other entries even though
         * both fields are named lvData.
         */
        private LvDataBeanX lvData;

        public String getLogo() {
            return logo;
        }

        public LvDataBeanX getLvData() {
            return lvData;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUserLv() {
            return userLv;
        }

        public int getUserScore() {
            return userScore;
        }

        public String getUserSign() {
            return userSign;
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

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLvData(LvDataBeanX lvData) {
            this.lvData = lvData;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserLv(int userLv) {
            this.userLv = userLv;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVipUser(boolean vipUser) {
            this.vipUser = vipUser;
        }

        /**
         * Nested inside HotRecommendListBean, so its full name is
         * FollowRecUserListBean.HotRecommendListBean.LvDataBeanX and it is a separate type from
         * the LvDataBean nested in OtherRecommendListBean.
         */
        public static class LvDataBeanX implements Serializable{
        }
    }

    /**
     * Entry of the other list, with the same fields as the hot entry except for the type of
     * lvData.
     */
    public static class OtherRecommendListBean implements Serializable{
        private String nickName;
        private String username;
        private String logo;
        private boolean isFollow;
        private boolean vipUser;
        private int userLv;
        private int userScore;
        private String userSign;
        /**
         * Null until setLvData runs, so callers reading its lvNo, name or image URLs must check
         * for null first.
         */
        private LvDataBean lvData;

        public String getLogo() {
            return logo;
        }

        public LvDataBean getLvData() {
            return lvData;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUserLv() {
            return userLv;
        }

        public int getUserScore() {
            return userScore;
        }

        public String getUserSign() {
            return userSign;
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

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLvData(LvDataBean lvData) {
            this.lvData = lvData;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserLv(int userLv) {
            this.userLv = userLv;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVipUser(boolean vipUser) {
            this.vipUser = vipUser;
        }

        /**
         * Nine private fields behind plain accessors; timestamps are kept as strings, and id,
         * lvNo, score and siteId read 0 when never set.
         */
        public static class LvDataBean implements Serializable{
            private String gmtCreate;
            private String gmtModified;
            private int id;
            private String imgUrl;
            private int lvNo;
            private String name;
            private int score;
            private int siteId;
            /**
             * imgUrl and smallImgUrl are stored separately; nothing derives one from the other, so
             * each needs its own setter call.
             */
            private String smallImgUrl;

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getLvNo() {
                return lvNo;
            }

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public int getSiteId() {
                return siteId;
            }

            public String getSmallImgUrl() {
                return smallImgUrl;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLvNo(int lvNo) {
                this.lvNo = lvNo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public void setSmallImgUrl(String smallImgUrl) {
                this.smallImgUrl = smallImgUrl;
            }
        }
    }
}
