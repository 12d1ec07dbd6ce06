/*
 * Holds the reporter home page: a carousel, a list of activities, two further NewsBean lists and
 * two int catalog ids. Each member is a plain getter or setter with no checks, so every list may
 * be null until set, and each getter returns the stored list itself.
 */
package com.elledor.webtv.commonlib.entity.school;

import com.elledor.webtv.commonlib.entity.news.NewsBean;
import java.io.Serializable;
import java.util.List;

/**
 * The little reporter home page.
 */
public class SchoolReporterHomeBean implements Serializable {
    private List<NewsBean> carousel;
    private List<SchoolReporterActBean> reporterActList;
    /**
     * The two NewsBean lists and the two int ids are all set separately, and nothing here checks
     * that a list matches an id.
     */
    private List<NewsBean> xjzzxdList;
    private List<NewsBean> yxgjList;
    /**
     * Both ids default to 0 when never set.
     */
    private int xjzzxdCatalogId;
    private int yxgjCatalogId;

    public List<NewsBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<NewsBean> carousel) {
        this.carousel = carousel;
    }

    public List<SchoolReporterActBean> getReporterActList() {
        return reporterActList;
    }

    public void setReporterActList(List<SchoolReporterActBean> reporterActList) {
        this.reporterActList = reporterActList;
    }

    public List<NewsBean> getXjzzxdList() {
        return xjzzxdList;
    }

    public void setXjzzxdList(List<NewsBean> xjzzxdList) {
        this.xjzzxdList = xjzzxdList;
    }

    public List<NewsBean> getYxgjList() {
        return yxgjList;
    }

    public void setYxgjList(List<NewsBean> yxgjList) {
        this.yxgjList = yxgjList;
    }

    public int getXjzzxdCatalogId() {
        return xjzzxdCatalogId;
    }

    public void setXjzzxdCatalogId(int xjzzxdCatalogId) {
        this.xjzzxdCatalogId = xjzzxdCatalogId;
    }

    public int getYxgjCatalogId() {
        return yxgjCatalogId;
    }

    public void setYxgjCatalogId(int yxgjCatalogId) {
        this.yxgjCatalogId = yxgjCatalogId;
    }
}
