/*
 * Serializable data holders for the level response. The outer object carries the user's total
 * score, their current level number and the site's list of level definitions. Each SiteLvListBean
 * describes one level, including its number, name, score threshold and image URLs.
 * FSUserLevelActivity reads totalScore, userLv and siteLvList, and from each entry uses name,
 * score and lvNo to build a grid cell.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.level;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝等级信息
 */
public class FollowUserLevelBean implements Serializable {

    private int totalScore;
    /**
     * Compared with each entry's lvNo to choose between plain and g-suffixed icons. The header
     * switch also uses it, covering values 1 to 7.
     */
    private int userLv;
    /**
     * The grid shows entries in this list's order and does not sort them by lvNo.
     */
    private List<SiteLvListBean> siteLvList;

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setUserLv(int userLv) {
        this.userLv = userLv;
    }

    public void setSiteLvList(List<SiteLvListBean> siteLvList) {
        this.siteLvList = siteLvList;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getUserLv() {
        return userLv;
    }

    public List<SiteLvListBean> getSiteLvList() {
        return siteLvList;
    }

    /**
     * One level definition for a site, as delivered in the response's level list.
     */
    public static class SiteLvListBean implements Serializable {

        private String gmtCreate;
        private String gmtModified;
        private int id;
        private String imgUrl;
        /**
         * The grid cell compares this with the outer userLv. Values 1 to 7 map to bundled icons,
         * and other values get no image.
         */
        private int lvNo;
        private String name;
        /**
         * The experience threshold, shown after the "经验值：>" prefix in the grid.
         */
        private int score;
        private int siteId;
        private String smallImgUrl;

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
    }
}
