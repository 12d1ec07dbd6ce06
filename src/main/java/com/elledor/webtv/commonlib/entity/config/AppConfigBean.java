/*
 * Holds the app's configuration as plain state: three logo addresses, a home style flag and three
 * lists of menu entries, one per nested type. tabMenus describes bottom tabs with two icon
 * addresses and a check flag. SecMenus adds an image, a style id and its own id, and ThreeMenus
 * keeps only a name, a type and an address. All fields are set and read through plain accessors,
 * with no checks and no link between the lists.
 */
package com.elledor.webtv.commonlib.entity.config;

import java.io.Serializable;
import java.util.List;

/**
 * The app's configuration: logos, the home style and the three levels of menus
 * (bottom tabs, secondary menus of the interaction page, third-level home tabs).
 */
public class AppConfigBean implements Serializable {
    private String appLogo;
    private String appTitleLogo;
    /**
     * Kept apart from appTitleLogo. Nothing here chooses between the two, and either may be null.
     */
    private String appTitleLogoAndroid;
    /** "1" or empty = the classic home page */
    private String homeStyle;
    /**
     * Each of the three lists is null until set, and each getter returns the stored list itself.
     * Callers must therefore guard against null, and any change they make through a returned list
     * changes the bean.
     */
    private List<tabMenus> tabMenus;
    private List<SecMenus> seconedMenus;
    private List<ThreeMenus> threeMenus;

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppTitleLogo() {
        return appTitleLogo;
    }

    public void setAppTitleLogo(String appTitleLogo) {
        this.appTitleLogo = appTitleLogo;
    }

    public String getAppTitleLogoAndroid() {
        return appTitleLogoAndroid;
    }

    public void setAppTitleLogoAndroid(String appTitleLogoAndroid) {
        this.appTitleLogoAndroid = appTitleLogoAndroid;
    }

    public String getHomeStyle() {
        return homeStyle;
    }

    public void setHomeStyle(String homeStyle) {
        this.homeStyle = homeStyle;
    }

    public List<tabMenus> getTabMenus() {
        return tabMenus;
    }

    public void setTabMenus(List<tabMenus> tabMenus) {
        this.tabMenus = tabMenus;
    }

    public List<SecMenus> getSeconedMenus() {
        return seconedMenus;
    }

    public void setSeconedMenus(List<SecMenus> seconedMenus) {
        this.seconedMenus = seconedMenus;
    }

    public List<ThreeMenus> getThreeMenus() {
        return threeMenus;
    }

    public void setThreeMenus(List<ThreeMenus> threeMenus) {
        this.threeMenus = threeMenus;
    }

    /**
     * A bottom tab. check marks the selected tab on the client.
     */
    public static class tabMenus implements Serializable {
        private int tabId;
        private String menuName;
        /**
         * menuIcon and menuIconPre are two separate icon addresses per tab. This class does not
         * decide which one is shown.
         */
        private String menuIcon;
        private String menuIconPre;
        private int typeId;
        private String url;
        /**
         * Defaults to false and changes only through setCheck. Nothing here clears the flag on the
         * other tabs, so the caller must keep a single tab checked.
         */
        private boolean check;

        public int getTabId() {
            return tabId;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public void setMenuIcon(String menuIcon) {
            this.menuIcon = menuIcon;
        }

        public String getMenuIconPre() {
            return menuIconPre;
        }

        public void setMenuIconPre(String menuIconPre) {
            this.menuIconPre = menuIconPre;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Has the same six fields as HomeBean.SecMenus and CityBean.TopMenus but is a distinct type.
     * Entries cannot be passed between those types without copying each field.
     */
    public static class SecMenus implements Serializable {
        private int secondId;
        private String menuName;
        private String menuImg;
        private int typeId;
        /**
         * typeId and styleId are plain ints that read 0 when never set. This class does not define
         * what their values mean.
         */
        private int styleId;
        private String url;

        public int getSecondId() {
            return secondId;
        }

        public void setSecondId(int secondId) {
            this.secondId = secondId;
        }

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A tab of the home page top bar.
     */
    public static class ThreeMenus implements Serializable {
        /**
         * Has no id field, so entries can only be told apart by name, type and url.
         */
        private String menuName;
        private int typeId;
        private String url;

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
