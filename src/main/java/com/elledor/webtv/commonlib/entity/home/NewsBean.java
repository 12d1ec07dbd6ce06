/*
 * Holds one news element as plain state: each private field has a getter that returns it and a
 * setter that replaces it, with no checks or conversion, so any value, including null, is stored
 * as given. The nested Images class carries one picture address for the imagess list, and it is
 * Serializable too, so the nested pictures do not block Java serialization of the bean.
 */
package com.elledor.webtv.commonlib.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * A news element of a home gather page. The keys follow the news server's casing; commonStyle
 * and videoStyle are display styles the client sets before the list is built.
 */
public class NewsBean implements Serializable {
    private String ID;
    private String Title;
    private String Type;
    private String CatalogID;
    private String Logo;
    private String source;
    private String link;
    private String livetype;
    private String RedirectURL;
    private String PublishDate;
    /**
     * HitCount is text while CommentCount is an int, so an unset hit count reads as null but an
     * unset comment count reads as 0.
     */
    private String HitCount;
    private int CommentCount;
    private String RoomId;
    /**
     * Held as an int flag that is 0 when unset; nothing in this class ties it to the size of
     * imagess.
     */
    private int PluralPicsFlag;
    /**
     * Starts null, not empty, so readers must check for null before iterating.
     */
    private List<Images> imagess;
    /**
     * commonStyle and videoStyle are ints that start at 0 until a setter is called.
     */
    private int commonStyle;
    private int videoStyle;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getCatalogID() {
        return CatalogID;
    }

    public void setCatalogID(String CatalogID) {
        this.CatalogID = CatalogID;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLivetype() {
        return livetype;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public String getRedirectURL() {
        return RedirectURL;
    }

    public void setRedirectURL(String RedirectURL) {
        this.RedirectURL = RedirectURL;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    public String getHitCount() {
        return HitCount;
    }

    public void setHitCount(String HitCount) {
        this.HitCount = HitCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    public int getPluralPicsFlag() {
        return PluralPicsFlag;
    }

    public void setPluralPicsFlag(int PluralPicsFlag) {
        this.PluralPicsFlag = PluralPicsFlag;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<Images> getImagess() {
        return imagess;
    }

    /**
     * Keeps the passed list by reference; later changes to that list show through getImagess.
     */
    public void setImagess(List<Images> imagess) {
        this.imagess = imagess;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public void setCommonStyle(int commonStyle) {
        this.commonStyle = commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    /**
     * Static, so an Images can be built without a NewsBean; its imageUrlString starts null.
     */
    public static class Images implements Serializable {
        private String imageUrlString;

        public String getImageUrlString() {
            return imageUrlString;
        }

        public void setImageUrlString(String imageUrlString) {
            this.imageUrlString = imageUrlString;
        }
    }
}
