/*
 * Holds a live item summary for list and banner display and adapts it to the banner library's
 * BaseBannerInfo. The two methods of that interface hand the banner the first cover image and the
 * title. All fields are private and reached only through plain getters and setters, with counts
 * kept as Strings and flags as ints.
 */
package com.elledor.webtv.commonlib.entity.live;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;

public class TeleTextFSBean implements Serializable, BaseBannerInfo {
    /**
     * 直播id
     */
    private int id;

    /**
     * 标题
     */
    private String title;

    /**
     * 浏览量
     */
    private String hits;

    /**
     * 点赞量
     */
    private String love;

    /**
     * 封面图片
     */
    private String coverPic1;
    /**
     * Extra covers stored alongside coverPic1; the banner methods below never read them.
     */
    private String coverPic2;
    private String coverPic3;

    /** 式样 */
    private int coverStyle;

    /**
     * 视频类型
     */
    private String type;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 开播时间
     */
    private String startTime;

    /**
     * 状态
     */
    private String status;

    /**
     * 直播间是否有加密
     */
    private int isPsw;
    /**
     * Stored as given, and reads 0 when never set.
     */
    private int tag;


    public String getCoverPic1() {
        return coverPic1;
    }

    public String getCoverPic2() {
        return coverPic2;
    }

    public String getCoverPic3() {
        return coverPic3;
    }

    /**
     * Only callers read this; coverStyle does not change which cover getXBannerUrl returns.
     */
    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHits() {
        return hits;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw int; nothing in this class acts on it.
     */
    public int getIsPsw() {
        return isPsw;
    }

    public String getLove() {
        return love;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCoverPic1(String coverPic1) {
        this.coverPic1 = coverPic1;
    }

    public void setCoverPic2(String coverPic2) {
        this.coverPic2 = coverPic2;
    }

    public void setCoverPic3(String coverPic3) {
        this.coverPic3 = coverPic3;
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPsw(int isPsw) {
        this.isPsw = isPsw;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Always returns coverPic1, whatever coverStyle says. It returns null when coverPic1 was never
     * set, so the banner gets no image URL for that item.
     */
    @Override
    public Object getXBannerUrl() {
        return coverPic1;
    }

    /**
     * Returns title unchanged, or null if it was never set, as the banner's caption.
     */
    @Override
    public String getXBannerTitle() {
        return title;
    }
}
