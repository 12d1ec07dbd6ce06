/*
 * Serializable pair of a UnionBean catalog and an int type; both fields are private, so they
 * change only through the setters and start as null and 0.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

public class HomeSpecialBean implements Serializable {
    private UnionBean catalog;
    private int type;

    public UnionBean getCatalog() {
        return catalog;
    }

    public int getType() {
        return type;
    }

    public void setCatalog(UnionBean catalog) {
        this.catalog = catalog;
    }

    public void setType(int type) {
        this.type = type;
    }
}
