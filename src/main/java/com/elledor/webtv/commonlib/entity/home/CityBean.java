/*
 * Holds the city page as two lists. TopMenus entries each carry a name, an image, ids and an
 * address. MenuItems groups each carry a group name and their own list of MenuItem links. Data is
 * nested one way from the outer bean down to each item, there is no logic, and any list may be
 * null until set.
 */
package com.elledor.webtv.commonlib.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * The city page: top menus and groups of link items.
 */
public class CityBean implements Serializable {
    private List<TopMenus> topMenus;
    /**
     * The name menuItems is used at two levels. CityBean.getMenuItems returns the groups, while
     * MenuItems.getMenuItems on a group returns its items, so the nesting level decides which type
     * comes back.
     */
    private List<MenuItems> menuItems;

    public List<TopMenus> getTopMenus() {
        return topMenus;
    }

    public void setTopMenus(List<TopMenus> topMenus) {
        this.topMenus = topMenus;
    }

    public List<MenuItems> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItems> menuItems) {
        this.menuItems = menuItems;
    }

    /**
     * Has the same fields as HomeBean.SecMenus and AppConfigBean.SecMenus but is declared as a
     * separate class. Values are not interchangeable between these types without copying.
     */
    public static class TopMenus implements Serializable {
        private String menuName;
        private String menuImg;
        private int typeId;
        private int styleId;
        private int secondId;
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

    public static class MenuItems implements Serializable {
        private String groupName;
        /**
         * Returned by reference from getMenuItems, so changes made through it alter the group.
         */
        private List<MenuItem> menuItems;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<MenuItem> getMenuItems() {
            return menuItems;
        }

        public void setMenuItems(List<MenuItem> menuItems) {
            this.menuItems = menuItems;
        }

        /**
         * Its fields carry an item prefix (itemName, itemImg, itemType, itemSectionId,
         * itemOuturl), except styleId. Code written for TopMenus therefore cannot read it by the
         * same accessor names.
         */
        public static class MenuItem implements Serializable {
            private String itemName;
            private String itemImg;
            /**
             * itemType, styleId and itemSectionId are ints that read 0 when never set, so 0 cannot
             * be told apart from a missing value.
             */
            private int itemType;
            private int styleId;
            private int itemSectionId;
            /**
             * Stored as given. An empty or null address is not rejected here.
             */
            private String itemOuturl;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemImg() {
                return itemImg;
            }

            public void setItemImg(String itemImg) {
                this.itemImg = itemImg;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getStyleId() {
                return styleId;
            }

            public void setStyleId(int styleId) {
                this.styleId = styleId;
            }

            public int getItemSectionId() {
                return itemSectionId;
            }

            public void setItemSectionId(int itemSectionId) {
                this.itemSectionId = itemSectionId;
            }

            public String getItemOuturl() {
                return itemOuturl;
            }

            public void setItemOuturl(String itemOuturl) {
                this.itemOuturl = itemOuturl;
            }
        }
    }
}
