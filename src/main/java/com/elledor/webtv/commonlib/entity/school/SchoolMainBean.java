/*
 * Bundles the sections of the school home page: carousel and highlight news lists, a live list,
 * one reporter activity, a school list, a vlog list and an int catalog id. Each is a plain field
 * with a getter and setter and no checks, so any of them may be null until set, and each getter
 * returns the stored object itself.
 */
package com.elledor.webtv.commonlib.entity.school;

import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import java.io.Serializable;
import java.util.List;

/**
 * The school home page.
 */
public class SchoolMainBean implements Serializable {
    private List<NewsBean> carousel;
    private List<NewsBean> highLightList;
    private List<TeleTextBean> liveList;
    /**
     * A single activity rather than a list; it is null until set, so the page must check it before
     * reading.
     */
    private SchoolReporterActBean reportActivity;
    /**
     * The getter hands out these very SchoolListBean objects, so setting their selected flag
     * changes this bean's contents.
     */
    private List<SchoolListBean> schoolList;
    private List<SchoolVlogBean> vlogList;
    /**
     * Defaults to 0 when never set, and the shown code gives 0 no special meaning.
     */
    private int jckdCatalogId;

    public List<NewsBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<NewsBean> carousel) {
        this.carousel = carousel;
    }

    public List<NewsBean> getHighLightList() {
        return highLightList;
    }

    public void setHighLightList(List<NewsBean> highLightList) {
        this.highLightList = highLightList;
    }

    public List<TeleTextBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<TeleTextBean> liveList) {
        this.liveList = liveList;
    }

    public SchoolReporterActBean getReportActivity() {
        return reportActivity;
    }

    public void setReportActivity(SchoolReporterActBean reportActivity) {
        this.reportActivity = reportActivity;
    }

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<SchoolListBean> schoolList) {
        this.schoolList = schoolList;
    }

    public List<SchoolVlogBean> getVlogList() {
        return vlogList;
    }

    public void setVlogList(List<SchoolVlogBean> vlogList) {
        this.vlogList = vlogList;
    }

    public int getJckdCatalogId() {
        return jckdCatalogId;
    }

    public void setJckdCatalogId(int jckdCatalogId) {
        this.jckdCatalogId = jckdCatalogId;
    }
}
