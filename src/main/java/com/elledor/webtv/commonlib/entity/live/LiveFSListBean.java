/*
 * Bundles a recommended-user list, a TeleTextFSBean and an int type into one object for a list
 * row. Nothing here checks that the payload matches type or that either payload is non-null.
 */
package com.elledor.webtv.commonlib.entity.live;

import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;

import java.io.Serializable;
import java.util.List;

public class LiveFSListBean implements Serializable {
    //推荐关注的用户列表
    private List<FollowHomeUserBean.RecommendListBean> recList;

    //视频直播列表对象
    private TeleTextFSBean textFSBean;

    //类型
    private int type;

    /**
     * This is the only constructor, so every instance must be given all three values up front. The
     * list reference is kept as passed, not copied.
     */
    public LiveFSListBean(List<FollowHomeUserBean.RecommendListBean> recList, TeleTextFSBean textFSBean, int type) {
        this.recList = recList;
        this.textFSBean = textFSBean;
        this.type = type;
    }

    public List<FollowHomeUserBean.RecommendListBean> getRecList() {
        return recList;
    }

    public TeleTextFSBean getTextFSBean() {
        return textFSBean;
    }

    public int getType() {
        return type;
    }

    public void setRecList(List<FollowHomeUserBean.RecommendListBean> recList) {
        this.recList = recList;
    }

    public void setTextFSBean(TeleTextFSBean textFSBean) {
        this.textFSBean = textFSBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
