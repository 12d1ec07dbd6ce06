/*
 * Wraps a single list of FollowUserInfoBean entries, stored by reference from the constructor or
 * setBeanList; no no-arg constructor is declared.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

public class FollowCountIndexBean implements Serializable {
    private List<FollowUserInfoBean> beanList;

    public FollowCountIndexBean(List<FollowUserInfoBean> beanList) {
        this.beanList = beanList;
    }

    public List<FollowUserInfoBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<FollowUserInfoBean> beanList) {
        this.beanList = beanList;
    }
}
