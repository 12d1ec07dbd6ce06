/*
 * Represents one school by its id, name, motto, logo and selected flag, behind plain getters and
 * setters, with a two-argument constructor for building an entry by hand.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * One school. selected is set on the client when the user picks a school.
 */
public class SchoolListBean implements Serializable {
    private int id;
    private String name;
    private String motto;
    private String logo;
    /**
     * Nothing here clears this flag on other schools when one is selected.
     */
    private boolean selected;

    public SchoolListBean() {
    }

    /**
     * Sets only name and id, so motto and logo stay null and selected stays false; code reading
     * those fields needs null checks.
     */
    public SchoolListBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
