/*
 * Gathers everything a school page shows into one serializable object: text fields for name, logo,
 * motto, detail and video url, two int catalog ids, and four lists of NewsBean, TeleTextBean and
 * SchoolCourseListBean entries. Every member is a plain getter or setter with no checks, so each
 * getter returns the very object stored, and every list may be null until set.
 */
package com.elledor.webtv.commonlib.entity.school;

import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import java.io.Serializable;
import java.util.List;

/**
 * A school's page: introduction, catalog ids and its news, lives, infos and course albums.
 */
public class SchoolDetailBean implements Serializable {
    private String name;
    private String logo;
    private String motto;
    private String detail;
    /**
     * Stored as given; nothing here checks that it is a playable address.
     */
    private String videoUrl;
    /**
     * Both catalog ids default to 0 if never set, and the shown code gives 0 no special meaning.
     */
    private int newsCatalogId;
    private int infoCatalogId;
    /**
     * newsList and infoList share the NewsBean type, so only the field an entry came from tells
     * which section it belongs to.
     */
    private List<NewsBean> newsList;
    private List<TeleTextBean> liveList;
    private List<NewsBean> infoList;
    /**
     * These albums are list entries without lessons; an album's lessons come in
     * SchoolCourseDetailBean.
     */
    private List<SchoolCourseListBean> albumList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getNewsCatalogId() {
        return newsCatalogId;
    }

    public void setNewsCatalogId(int newsCatalogId) {
        this.newsCatalogId = newsCatalogId;
    }

    public int getInfoCatalogId() {
        return infoCatalogId;
    }

    public void setInfoCatalogId(int infoCatalogId) {
        this.infoCatalogId = infoCatalogId;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public List<TeleTextBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<TeleTextBean> liveList) {
        this.liveList = liveList;
    }

    public List<NewsBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<NewsBean> infoList) {
        this.infoList = infoList;
    }

    public List<SchoolCourseListBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<SchoolCourseListBean> albumList) {
        this.albumList = albumList;
    }
}
