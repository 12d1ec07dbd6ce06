package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * Address of the lucky draw page.
 */
public class LuckDrawUrlBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
