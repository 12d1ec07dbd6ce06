package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * The notice shown over a shop's showcase list.
 */
public class ShopShowcaseNoticeBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
