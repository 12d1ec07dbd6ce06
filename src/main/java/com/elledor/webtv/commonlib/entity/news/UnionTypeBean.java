/*
 * Splits catalogs into a selected list and an unselected list of UnionBean.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * The user's chosen and not chosen union catalogs.
 */
public class UnionTypeBean implements Serializable {
    private List<UnionBean> selectList;
    private List<UnionBean> unselectList;

    /**
     * The no-argument form leaves both lists null.
     */
    public UnionTypeBean() {
    }

    /**
     * Keeps both lists by reference; nothing checks that a catalog appears in only one of them.
     */
    public UnionTypeBean(List<UnionBean> selectList, List<UnionBean> unselectList) {
        this.selectList = selectList;
        this.unselectList = unselectList;
    }

    public List<UnionBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<UnionBean> selectList) {
        this.selectList = selectList;
    }

    public List<UnionBean> getUnselectList() {
        return unselectList;
    }

    public void setUnselectList(List<UnionBean> unselectList) {
        this.unselectList = unselectList;
    }
}
