/*
 * Carries one advert's fields and also implements the banner library's BaseBannerInfo, so a banner
 * view can read its picture and caption through getXBannerUrl and getXBannerTitle. Those two
 * methods return the same imageUrl and title fields as the ordinary getters, so setting either
 * field changes what both paths see. Link and share settings are kept as text codes.
 */
package com.elledor.webtv.commonlib.entity.news;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;

/**
 * One advert; a banner shows its picture and title. linkType tells where it links to; contentType and linkId pick the linked item.
 */
public class AdvertiseBean implements Serializable, BaseBannerInfo {
    private int id;
    private String title;
    private String imageUrl;
    private String link;
    private String style;
    private String catalogID;
    private String contentType;
    private String linkId;
    /**
     * linkType, contentType, linkId and isShare are Strings, so tests on them must compare text
     * with equals, not ints with ==.
     */
    private String linkType;
    private String isShare;

    /**
     * Returns Object as the interface demands; here it is the imageUrl String, or null if unset.
     */
    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }

    /**
     * Returns title unchanged, so a null title passes through to the banner.
     */
    @Override
    public String getXBannerTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }
}
