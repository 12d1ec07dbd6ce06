/*
 * Wraps one element of a mixed list in a single class with one field per possible payload type,
 * ten in all, plus the type string and prejectStyle. The setters are independent, so nothing
 * ensures that only the payload matching type is set. An instance can hold none, one or several
 * payloads.
 */
package com.elledor.webtv.commonlib.entity.home;

import com.elledor.webtv.commonlib.entity.act.ActDetailsBean;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import java.io.Serializable;

/**
 * One element of a home gather page. type tells which of the other fields is set
 * (e.g. "2" news); prejectStyle is the display style of a catalog element.
 */
public class GatherBean implements Serializable {
    /**
     * A String, so matching it against codes such as "2" needs equals. A null type matches no
     * code.
     */
    private String type;
    /**
     * An int that reads 0 when never set, so a missing value cannot be told apart from a style
     * value of 0.
     */
    private int prejectStyle;
    /**
     * Reuses HomeBean.TopNews, the type of the home carousel entries, including its banner
     * methods.
     */
    private HomeBean.TopNews top;
    private NewsBean news;
    private AdvertiseBean adv;
    private UnionBean catalog;
    private TeleTextBean liveNews;
    /**
     * topicInfo and circleTag both come from CircleHomeBean: one is the whole type and the other
     * is its nested TagList.
     */
    private CircleHomeBean topicInfo;
    private CircleHomeBean.TagList circleTag;
    private ScoopTopicBean brokeNewsPlate;
    /**
     * Holds a full ScoopListBean, so the tip's pictures and follow state come with it.
     * brokeNewsPlate uses a different type, ScoopTopicBean.
     */
    private ScoopListBean brokeNews;
    private ActDetailsBean activity;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPrejectStyle() {
        return prejectStyle;
    }

    public void setPrejectStyle(int prejectStyle) {
        this.prejectStyle = prejectStyle;
    }

    public HomeBean.TopNews getTop() {
        return top;
    }

    public void setTop(HomeBean.TopNews top) {
        this.top = top;
    }

    public NewsBean getNews() {
        return news;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    public AdvertiseBean getAdv() {
        return adv;
    }

    public void setAdv(AdvertiseBean adv) {
        this.adv = adv;
    }

    public UnionBean getCatalog() {
        return catalog;
    }

    public void setCatalog(UnionBean catalog) {
        this.catalog = catalog;
    }

    public TeleTextBean getLiveNews() {
        return liveNews;
    }

    public void setLiveNews(TeleTextBean liveNews) {
        this.liveNews = liveNews;
    }

    public CircleHomeBean getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(CircleHomeBean topicInfo) {
        this.topicInfo = topicInfo;
    }

    public CircleHomeBean.TagList getCircleTag() {
        return circleTag;
    }

    public void setCircleTag(CircleHomeBean.TagList circleTag) {
        this.circleTag = circleTag;
    }

    public ScoopTopicBean getBrokeNewsPlate() {
        return brokeNewsPlate;
    }

    public void setBrokeNewsPlate(ScoopTopicBean brokeNewsPlate) {
        this.brokeNewsPlate = brokeNewsPlate;
    }

    public ScoopListBean getBrokeNews() {
        return brokeNews;
    }

    public void setBrokeNews(ScoopListBean brokeNews) {
        this.brokeNews = brokeNews;
    }

    public ActDetailsBean getActivity() {
        return activity;
    }

    public void setActivity(ActDetailsBean activity) {
        this.activity = activity;
    }
}
