package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * One politics category (a union catalog), with its child units and news the client loads for it.
 */
public class PoliticsBean implements Serializable {
    private UnionBean data;
    private List<UnionBean> child;
    private List<NewsBean> news;

    public PoliticsBean() {
    }

    public PoliticsBean(UnionBean data) {
        this.data = data;
    }

    public UnionBean getData() {
        return data;
    }

    public void setData(UnionBean data) {
        this.data = data;
    }

    public List<UnionBean> getChild() {
        return child;
    }

    public void setChild(List<UnionBean> child) {
        this.child = child;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }
}
