/*
 * Holds the home page head as two lists: TopNews carousel entries and SecMenus menu entries.
 * TopNews implements BaseBannerInfo, so a banner reads its image through getXBannerUrl and its
 * caption through getXBannerTitle, which return articleImg and articleTitle. Every other member is
 * a stored field with plain accessors, and both lists stay null until set.
 */
package com.elledor.webtv.commonlib.entity.home;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;
import java.util.List;

/**
 * Head of the home page: the top news carousel and the secondary menus.
 */
public class HomeBean implements Serializable {
    private List<TopNews> topNews;
    private List<SecMenus> secMenus;

    public List<TopNews> getTopNews() {
        return topNews;
    }

    public void setTopNews(List<TopNews> topNews) {
        this.topNews = topNews;
    }

    public List<SecMenus> getSecMenus() {
        return secMenus;
    }

    public void setSecMenus(List<SecMenus> secMenus) {
        this.secMenus = secMenus;
    }

    /**
     * A carousel entry; a banner shows its picture and title. type tells what it links to
     * ("0" activity, "1" news, ..., "8" live room).
     */
    public static class TopNews implements Serializable, BaseBannerInfo {
        /**
         * A String code, so it must be compared with equals. livetype and roomId are separate
         * Strings and are not derived from it.
         */
        private String type;
        /**
         * articleID and catalogID are Strings, not ints, so each id is kept exactly as given and
         * needs parsing before numeric use.
         */
        private String articleID;
        private String articleTitle;
        private String articleURL;
        private String articleImg;
        private String catalogID;
        private String livetype;
        private String roomId;
        /**
         * Null unless set. Its own type field is separate from TopNews.type, and this class does
         * not keep the two consistent.
         */
        private ActivityJson activityJson;

        /**
         * Returns articleImg as an Object. A null image reaches the banner as null, and nothing
         * here substitutes a default.
         */
        @Override
        public Object getXBannerUrl() {
            return articleImg;
        }

        /**
         * Returns articleTitle, so carousel entries carry a caption. CircleCarDetailPicBean
         * differs: its getXBannerTitle always returns null.
         */
        @Override
        public String getXBannerTitle() {
            return articleTitle;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getArticleID() {
            return articleID;
        }

        public void setArticleID(String articleID) {
            this.articleID = articleID;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleURL() {
            return articleURL;
        }

        public void setArticleURL(String articleURL) {
            this.articleURL = articleURL;
        }

        public String getArticleImg() {
            return articleImg;
        }

        public void setArticleImg(String articleImg) {
            this.articleImg = articleImg;
        }

        public String getCatalogID() {
            return catalogID;
        }

        public void setCatalogID(String catalogID) {
            this.catalogID = catalogID;
        }

        public String getLivetype() {
            return livetype;
        }

        public void setLivetype(String livetype) {
            this.livetype = livetype;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public ActivityJson getActivityJson() {
            return activityJson;
        }

        public void setActivityJson(ActivityJson activityJson) {
            this.activityJson = activityJson;
        }

        /**
         * Serializable like its enclosing TopNews, as Java serialization requires of each object
         * reachable from a serialized entry.
         */
        public static class ActivityJson implements Serializable {
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Has the same fields as CityBean.TopMenus but is declared separately. The int fields typeId,
     * styleId and secondId read 0 when never set.
     */
    public static class SecMenus implements Serializable {
        private String menuName;
        private String menuImg;
        private int typeId;
        private int styleId;
        private int secondId;
        /**
         * Stored as given with no format check, and it may be null.
         */
        private String url;

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuImg() {
            return menuImg;
        }

        public void setMenuImg(String menuImg) {
            this.menuImg = menuImg;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getStyleId() {
            return styleId;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public int getSecondId() {
            return secondId;
        }

        public void setSecondId(int secondId) {
            this.secondId = secondId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
