/*
 * Holds one vlog theme's details (id, name, image url and info) together with the list of its
 * vlogs, all behind plain getters and setters.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;
import java.util.List;

/**
 * A vlog theme with its vlogs.
 */
public class SchoolVlogThemeDetailBean implements Serializable {
    private int id;
    private String name;
    /**
     * Named imgUrl here but imageUrl in SchoolThemeBean, so code copying between the two must map
     * the field by hand.
     */
    private String imgUrl;
    private String info;
    /**
     * Null until set, and the getter returns the stored list itself.
     */
    private List<SchoolVlogBean> vlogList;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<SchoolVlogBean> getVlogList() {
        return vlogList;
    }

    public void setVlogList(List<SchoolVlogBean> vlogList) {
        this.vlogList = vlogList;
    }
}
