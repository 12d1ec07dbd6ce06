/*
 * Holds one news item as received, keeping ids, counts, dates and flags as strings and turning
 * only the comment count and the plural-pictures flag into ints, at the moment their getters are
 * called. Most fields are public and also have getters and setters over the same state; writer is
 * private and reachable only through its accessors. Images and Tag are the element types of the
 * image and tag lists; they are inner (non-static) classes, so each instance is tied to an
 * enclosing NewsBean.
 */
package com.elledor.webtv.commonlib.entity.news;

import android.text.TextUtils;

import com.elledor.webtv.basiclib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable
{
    public String ID;
    /**
     * Raw comment count text; setCommentCount stores it unchecked, so a bad value fails only
     * later, when getCommentCount parses it.
     */
    public String CommentCount;
    public String Title;
    public String Summary;
    public String PublishDate;
    public String Type;
    public String RoomId;
    public String CatalogName;
    public String HitCount;
    public String clickCount;
    public String Logo;
    public String duration;
    /**
     * The getter returns this list as is, null included, and toString prints null for a null list.
     */
    public List<Images> imagess;
    public String GoodViewCount;
    public String RedirectURL;
    /**
     * Raw flag text, parsed into an int only by getPluralPicsFlag.
     */
    public String PluralPicsFlag;
    public String zccollectID;
    public String CatalogID;
    public String link;
    public int counts;
    public String source;
    public String livetype;
    public String comment;
    /**
     * Private, unlike the other fields, and absent from toString.
     */
    private String writer;
    public List<Tag> tags;
    /**
     * Field initializers run in the no-argument constructor, so a new instance reports 1 for both
     * styles, not 0, until a setter changes them.
     */
    public int commonStyle = 1;
    public int videoStyle = 1;

    public NewsBean()
    {

    }

    public String getCatalogID() {
        return CatalogID;
    }

    public String getCatalogName()
    {
        return this.CatalogName;
    }

    public String getClickCount()
    {
        return this.clickCount;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returns 0 when the StringUtils.isNotEmpty check fails. Otherwise parseInt runs, and it throws
     * NumberFormatException for text such as "1.5" or " 3", or for a number beyond int range.
     */
    public int getCommentCount()
    {
        if (StringUtils.isNotEmpty(CommentCount))
        {
            return Integer.parseInt(CommentCount);
        }
        return 0;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public int getCounts() {
        return counts;
    }

    public String getDuration() {
        return duration;
    }

    public String getGoodViewCount()
    {
        return this.GoodViewCount;
    }

    public String getHitCount()
    {
        return this.HitCount;
    }

    public String getID()
    {
        return this.ID;
    }

    public List<Images> getImagess() {
        return imagess;
    }

    public String getLink() {
        return link;
    }

    public String getLivetype() {
        return livetype;
    }

    public String getLogo()
    {
        return this.Logo;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so those give -1, kept apart
     * from a parsed 0; for example "2" gives 2, while " 2" or "yes" make parseInt throw
     * NumberFormatException. Empty text yields -1 here where getCommentCount yields 0.
     */
    public int getPluralPicsFlag()
    {
        if (TextUtils.isEmpty(PluralPicsFlag))
        {
            return -1;
        }
        return Integer.parseInt(PluralPicsFlag);
    }

    public String getPublishDate()
    {
        return this.PublishDate;
    }

    public String getRedirectURL() {
        return RedirectURL;
    }

    public String getRoomId() {
        return RoomId;
    }

    public String getSource() {
        return source;
    }

    public String getSummary()
    {
        return this.Summary;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getTitle()
    {
        return this.Title;
    }

    public String getType()
    {
        return this.Type;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public String getWriter() {
        return writer;
    }

    public String getZccollectID()
    {
        return this.zccollectID;
    }

    public void setCatalogID(String catalogID) {
        CatalogID = catalogID;
    }

    public void setCatalogName(String CatalogName)
    {
        this.CatalogName = CatalogName;
    }

    public void setClickCount(String clickType)
    {
        this.clickCount = clickType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentCount(String CommentCount)
    {
        this.CommentCount = CommentCount;
    }

    public void setCommonStyle(int commonStyle) {
        this.commonStyle = commonStyle;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGoodViewCount(String goodViewCount)
    {
        this.GoodViewCount = goodViewCount;
    }

    public void setHitCount(String hitCount)
    {
        this.HitCount = hitCount;
    }

    public void setID(String ID)
    {
        this.ID = ID;
    }

    public void setImagess(List<Images> imagess) {
        this.imagess = imagess;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public void setLogo(String logo)
    {
        this.Logo = logo;
    }

    public void setPluralPicsFlag(String PluralPicsFlag)
    {
        this.PluralPicsFlag = PluralPicsFlag;
    }

    public void setPublishDate(String publishDate)
    {
        this.PublishDate = publishDate;
    }

    public void setRedirectURL(String redirectURL) {
        RedirectURL = redirectURL;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String Summary)
    {
        this.Summary = Summary;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTitle(String Title)
    {
        this.Title = Title;
    }

    public void setType(String Type)
    {
        this.Type = Type;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setZccollectID(String zccollectID)
    {
        this.zccollectID = zccollectID;
    }

    /**
     * Leaves out CommentCount, CatalogName, PluralPicsFlag, zccollectID, comment and writer; the
     * image and tag lists print through the list's own toString and then each element's.
     */
    @Override
    public String toString() {
        return "NewsBean{" +
                "RoomId='" + RoomId + '\'' +
                ", HitCount='" + HitCount + '\'' +
                ", Logo='" + Logo + '\'' +
                ", Type='" + Type + '\'' +
                ", ID='" + ID + '\'' +
                ", GoodViewCount='" + GoodViewCount + '\'' +
                ", PublishDate='" + PublishDate + '\'' +
                ", Title='" + Title + '\'' +
                ", imagess=" + imagess +
                ", CatalogID='" + CatalogID + '\'' +
                ", counts=" + counts +
                ", livetype='" + livetype + '\'' +
                ", RedirectURL='" + RedirectURL + '\'' +
                ", source='" + source + '\'' +
                ", link='" + link + '\'' +
                ", duration='" + duration + '\'' +
                ", Summary='" + Summary + '\'' +
                ", clickCount='" + clickCount + '\'' +
                ", tags=" + tags +
                ", commonStyle=" + commonStyle +
                ", videoStyle=" + videoStyle +
                '}';
    }

    /**
     * As an inner class it can be created only through an existing NewsBean, as outer.new
     * Images(), and Java serialization of an Images also writes its enclosing NewsBean.
     */
    public class Images implements Serializable
    {
        public String imageUrlString;

        public Images()
        {

        }

        public String getImageUrlString()
        {
            return this.imageUrlString;
        }

        public void setImageUrlString(String imageUrlString)
        {
            this.imageUrlString = imageUrlString;
        }

        @Override
        public String toString() {
            return "Images{" +
                    "imageUrlString='" + imageUrlString + '\'' +
                    '}';
        }
    }

    /**
     * Inner class like Images with only the implicit constructor, so creating one needs an
     * enclosing NewsBean; id and siteId read 0 until set.
     */
    public class Tag implements Serializable {
        public int id;
        public int siteId;
        public String tagName;

        public int getId() {
            return id;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public String toString() {
            return "Tag{" +
                    "id=" + id +
                    ", siteId=" + siteId +
                    ", tagName='" + tagName + '\'' +
                    '}';
        }
    }
}
