/*
 * Ties a position string to its list of AdvertiseBean items; the list starts null and is stored
 * and returned by reference.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * Adverts of one place ("position") on the home page.
 */
public class AdvHomeBean implements Serializable {
    private String position;
    private List<AdvertiseBean> advertise;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public List<AdvertiseBean> getAdvertise() {
        return advertise;
    }

    public void setAdvertise(List<AdvertiseBean> advertise) {
        this.advertise = advertise;
    }
}
