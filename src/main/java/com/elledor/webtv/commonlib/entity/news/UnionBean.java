/*
 * Holds one catalog's id, inner code, name, two logo addresses and introduction, all as Strings
 * with plain accessors.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * A catalog (union member, department, special...). innercode is its inner code number.
 */
public class UnionBean implements Serializable {
    private String id;
    /**
     * Text like the id, so leading zeros or other formatting are kept as given.
     */
    private String innercode;
    private String name;
    private String logo;
    /**
     * A second logo address stored apart from logo; the class sets no rule on which one to show.
     */
    private String logo2;
    private String introduction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo2() {
        return logo2;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
