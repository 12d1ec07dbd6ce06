/*
 * Describes one section with a long id, name, cover address and menu type code; accessors are
 * plain and unchecked.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * One news section (column). menuType 3 is a scoop section.
 */
public class SectionBean implements Serializable {
    /**
     * A long, unlike the int or String ids of the other beans.
     */
    private long sectionId;
    private String sectionName;
    private String sectionCover;
    /**
     * Unset reads as 0, which is not the scoop value 3.
     */
    private int menuType;

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionCover() {
        return sectionCover;
    }

    public void setSectionCover(String sectionCover) {
        this.sectionCover = sectionCover;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
