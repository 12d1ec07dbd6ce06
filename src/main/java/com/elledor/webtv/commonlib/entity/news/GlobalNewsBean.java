/*
 * Holds one entry of a mixed news feed, which is either an article row (title, ids, cover, counts,
 * picture slots) or a block carrying a single list of ads, union items, banners, secondary menus
 * or recommended users. Each constructor fills only the fields its shape of entry uses and leaves
 * the rest at Java defaults: null for strings and lists, 0 for ints. Every constructor sets type
 * and hasPicture, so those two are the fields to branch on before reading anything else. Fields
 * are public and also have getters and setters, and both routes read and write the same state.
 */
package com.elledor.webtv.commonlib.entity.news;

import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes any non-null list, so it throws
 * NotSerializableException if a list object or one of its elements is not Serializable.
 */
public class GlobalNewsBean implements Serializable {
    public String title;
    public String newsId;
    public String url;
    public String cover;
    /**
     * Left null by the nine- and five-argument article constructors and by every list constructor.
     */
    public String livetype;
    public int newsStyle;

    /**
     * Kept as the raw string it was given; nothing here parses or checks it.
     */
    public String publishDate;
    public String type;
    /**
     * Reads 0 when the constructor used does not take it, which is the case for the five-argument
     * form and all list forms.
     */
    public int scanNum;
    public boolean hasPicture;// 是否有首页图

    public String origin;
    public String catalogId;
    /**
     * No constructor takes this; it changes only through setIsShare or a direct write, and
     * toString leaves it out, so logged output never shows it.
     */
    public String isShare;

    // 头条部分
    public String topStyle;
    /**
     * The three picture slots are filled only by the 17-, 15- and both 16-argument constructors;
     * topStyle above is filled only by the 17-argument, the 16-argument one with topStyle, and the
     * 13-argument one. Everywhere else they stay null.
     */
    public String pictureOne;
    public String pictureTwo;
    public String pictureThree;
    /**
     * Set only by the 9-argument, 17-argument and the 16-argument constructor that ends in
     * commentNum; all others leave 0, which toString prints the same as a real zero.
     */
    public int commentNum;

    // 广告
    public List<AdvertiseBean> advList;
    /**
     * Each of the five list fields is set by exactly one constructor, and that constructor sets no
     * other list, so a list-carrying entry has one non-null list and null for the other four
     * unless a setter adds more.
     */
    public List<GatherBean> unionList;
    public List<HomeBean.TopNews> bannerList;
    // 二级栏目
    public List<HomeBean.SecMenus> otherList;
    public List<FollowHomeUserBean.RecommendListBean> recList;

    /**
     * Short article form: url, publishDate, catalogId, livetype, topStyle and the picture slots
     * stay null. title, newsId and cover are adjacent Strings, so a swapped argument still
     * compiles.
     */
    public GlobalNewsBean(String title, String newsId, String cover, int newsStyle, String type, int scanNum,String origin,boolean hasPicture,int commentNum) {
        this.title = title;
        this.newsId = newsId;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.hasPicture = hasPicture;
        this.commentNum = commentNum;
    }

    /**
     * Fullest article form; it sets every scalar field except isShare. Unlike the other article
     * constructors, livetype comes right after cover here rather than last, so a call moved from
     * another overload needs its arguments reordered.
     */
    public GlobalNewsBean(String title, String newsId, String url, String cover, String livetype, int newsStyle,
                          String publishDate, String type, int scanNum, String origin, String catalogId,
                          boolean hasPicture, String topStyle, String pictureOne, String pictureTwo,
                          String pictureThree, int commentNum) {
        this.title = title;
        this.newsId = newsId;
        this.url = url;
        this.cover = cover;
        this.livetype = livetype;
        this.newsStyle = newsStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.catalogId = catalogId;
        this.hasPicture = hasPicture;
        this.topStyle = topStyle;
        this.pictureOne = pictureOne;
        this.pictureTwo = pictureTwo;
        this.pictureThree = pictureThree;
        this.commentNum = commentNum;
    }

    /**
     * Minimal form with no newsId or url; scanNum and commentNum read 0.
     */
    public GlobalNewsBean(String title, String cover, String type, int newsStyle,
                          boolean hasPicture) {
        this.title = title;
        this.cover = cover;
        this.type = type;
        this.newsStyle = newsStyle;
        this.hasPicture = hasPicture;
    }

    /**
     * Twelve-argument article form without topStyle, pictures or commentNum; livetype is the last
     * argument.
     */
    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId,
                          boolean hasPicture, String livetype) {
        this.title = title;
        this.newsId = newsId;
        this.url = url;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.catalogId = catalogId;
        this.hasPicture = hasPicture;
        this.livetype = livetype;
    }

    /**
     * Has the same argument count as the constructor that ends in commentNum; the two are told
     * apart because this one takes topStyle as a String before the pictures while the other ends
     * in an int. commentNum stays 0 here.
     */
    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId, boolean hasPicture,
                          String topStyle, String pictureOne, String pictureTwo, String pictureThree, String livetype) {
        this.title = title;
        this.newsId = newsId;
        this.url = url;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.catalogId = catalogId;
        this.hasPicture = hasPicture;
        this.topStyle = topStyle;
        this.pictureOne = pictureOne;
        this.pictureTwo = pictureTwo;
        this.pictureThree = pictureThree;
        this.livetype = livetype;
    }

    /**
     * Matches the 16-argument form ending in commentNum minus that last int, so commentNum stays 0
     * and topStyle stays null.
     */
    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId, boolean hasPicture,
                          String pictureOne, String pictureTwo, String pictureThree, String livetype) {
        this.title = title;
        this.newsId = newsId;
        this.url = url;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.scanNum = scanNum;
        this.origin =  origin;
        this.catalogId = catalogId;
        this.hasPicture = hasPicture;
        this.pictureOne = pictureOne;
        this.pictureTwo = pictureTwo;
        this.pictureThree = pictureThree;
        this.livetype = livetype;
    }

    /**
     * Sets topStyle but leaves all three picture slots null.
     */
    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId, boolean hasPicture,
                          String topStyle, String livetype) {
        this.title = title;
        this.newsId = newsId;
        this.url = url;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.catalogId = catalogId;
        this.hasPicture = hasPicture;
        this.topStyle = topStyle;
        this.livetype = livetype;
    }


    /**
     * Besides the 9- and 17-argument forms, the only article constructor that sets commentNum.
     */
    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId, boolean hasPicture,
                          String pictureOne, String pictureTwo, String pictureThree, String livetype,
                          int commentNum) {
        this.title = title;
        this.newsId = newsId;
        this.url = url;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.catalogId = catalogId;
        this.hasPicture = hasPicture;
        this.pictureOne = pictureOne;
        this.pictureTwo = pictureTwo;
        this.pictureThree = pictureThree;
        this.livetype = livetype;
        this.commentNum = commentNum;
    }

    /**
     * The list constructors are told apart by parameter order and count, because after generic
     * erasure List<X> and List<Y> are the same parameter type; a new constructor whose erased
     * shape matches an existing one, such as another (String, List), would not compile.
     */
    public GlobalNewsBean(boolean hasPicture, String type, List<FollowHomeUserBean.RecommendListBean> recList) {
        this.type = type;
        this.hasPicture = hasPicture;
        this.recList = recList;
    }

    public GlobalNewsBean(String type, List<HomeBean.SecMenus> otherList, boolean hasPicture) {
        this.type = type;
        this.otherList = otherList;
        this.hasPicture = hasPicture;
    }

    /**
     * Forces hasPicture to true instead of taking it as an argument; the banner form does the
     * same.
     */
    public GlobalNewsBean(List<GatherBean> unionList, String type) {
        this.type = type;
        this.unionList = unionList;
        this.hasPicture = true;
    }

    public GlobalNewsBean(String type, List<HomeBean.TopNews> bannerList) {
        this.type = type;
        this.bannerList = bannerList;
        this.hasPicture = true;
    }

    /**
     * Ad block; unlike the union and banner forms, hasPicture is the caller's choice here.
     */
    public GlobalNewsBean(String type, boolean hasPicture, List<AdvertiseBean> advList) {
        this.type = type;
        this.hasPicture = hasPicture;
        this.advList = advList;
    }

    public List<AdvertiseBean> getAdvList() {
        return advList;
    }

    public List<HomeBean.TopNews> getBannerList() {
        return bannerList;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCover() {
        return cover;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getLivetype() {
        return livetype;
    }

    public String getNewsId() {
        return newsId;
    }

    public int getNewsStyle() {
        return newsStyle;
    }

    public String getOrigin() {
        return origin;
    }

    public List<HomeBean.SecMenus> getOtherList() {
        return otherList;
    }

    public String getPictureOne() {
        return pictureOne;
    }

    public String getPictureThree() {
        return pictureThree;
    }

    public String getPictureTwo() {
        return pictureTwo;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public List<FollowHomeUserBean.RecommendListBean> getRecList() {
        return recList;
    }

    public int getScanNum() {
        return scanNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTopStyle() {
        return topStyle;
    }

    public String getType() {
        return type;
    }

    public List<GatherBean> getUnionList() {
        return unionList;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public void setAdvList(List<AdvertiseBean> advList) {
        this.advList = advList;
    }

    public void setBannerList(List<HomeBean.TopNews> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsStyle(int newsStyle) {
        this.newsStyle = newsStyle;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOtherList(List<HomeBean.SecMenus> otherList) {
        this.otherList = otherList;
    }

    public void setPictureOne(String pictureOne) {
        this.pictureOne = pictureOne;
    }

    public void setPictureThree(String pictureThree) {
        this.pictureThree = pictureThree;
    }

    public void setPictureTwo(String pictureTwo) {
        this.pictureTwo = pictureTwo;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRecList(List<FollowHomeUserBean.RecommendListBean> recList) {
        this.recList = recList;
    }

    public void setScanNum(int scanNum) {
        this.scanNum = scanNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopStyle(String topStyle) {
        this.topStyle = topStyle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnionList(List<GatherBean> unionList) {
        this.unionList = unionList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints the scalar fields only; isShare and all five lists are left out, so a list-only entry
     * prints mostly null and 0.
     */
    @Override
    public String toString() {
        return "GlobalNewsBean{" +
                "title='" + title + '\'' +
                ", newsId='" + newsId + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", livetype='" + livetype + '\'' +
                ", newsStyle=" + newsStyle +
                ", publishDate='" + publishDate + '\'' +
                ", type='" + type + '\'' +
                ", scanNum=" + scanNum +
                ", origin='" + origin + '\'' +
                ", catalogId='" + catalogId + '\'' +
                ", hasPicture=" + hasPicture +
                ", topStyle='" + topStyle + '\'' +
                ", pictureOne='" + pictureOne + '\'' +
                ", pictureTwo='" + pictureTwo + '\'' +
                ", pictureThree='" + pictureThree + '\'' +
                ", commentNum=" + commentNum +
                '}';
    }
}
