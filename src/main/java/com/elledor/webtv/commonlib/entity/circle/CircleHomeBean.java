/*
 * Models one circle home entry together with its pictures, posts, users and tags, which are nested
 * static Serializable types that point at each other. Each PostList refers to a User author and a
 * User reply, while the entry holds one User plus a list of lover users, and pictures and tags are
 * kept as lists. Most scalar fields are public and also have getters and setters, so a direct
 * field write and a setter call change the same state. No no-arg constructor is declared, so code
 * must build instances through one of the two constructors.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested types, so each gets a runtime-derived one;
 * changing any of their fields stops older serialized instances from being read back.
 */
public class CircleHomeBean implements Serializable {

    /**
     * Starts false, the same as the default; the constructors overwrite it, and the public field
     * and setLocal write the same flag.
     */
    public boolean isLocal = false;
    public boolean love;
    public boolean follow;
    public boolean vipUser;
    public String preview;
    public String topicDate;
    /**
     * loveCount and love are stored independently and no method keeps the count in step with the
     * flag, so a caller that toggles love must adjust loveCount itself.
     */
    public int loveCount;
    public int type;
    public String content;
    public String videoThumb;
    public String gmtCreate;
    /**
     * videoHeight and videoWidth are strings, unlike the int height and width of PicList, so any
     * numeric use needs parsing by the caller, which must also handle null or non-numeric text.
     */
    public String videoHeight;
    public String videoWidth;
    public int siteId;
    public String position;
    public int id;
    public int priority;
    public String video;
    public int pageview;
    /**
     * followFlag is a private int kept apart from the boolean follow field; no method derives one
     * from the other.
     */
    private int followFlag;
    public int postCount;
    /**
     * The list fields from here on are private and reachable only through their accessors, unlike
     * most of the scalar fields above.
     */
    private List<PicList> picList;
    private List<PostList> postList;
    private User user;
    private String username;
    private List<User> loverUser;
    private List<TagList> tagList;
    private String logo;
    private String title;

    /**
     * Sets only the isLocal flag; every other field keeps its default of false, 0 or null, so
     * callers reading picList, postList, user or tagList from such an entry must handle null.
     */
    public CircleHomeBean(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Fills 23 fields in parameter order. vipUser, videoHeight, videoWidth, followFlag, logo and
     * title are not parameters and stay false, null, null, 0, null and null. Lists and the user
     * are stored by reference, not copied, so later changes to the passed lists show through this
     * bean.
     */
    public CircleHomeBean(boolean isLocal, boolean love, boolean follow, String preview, String topicDate, int loveCount, int type, String content, String videoThumb, String gmtCreate, int siteId, String position, int id, int priority, String video, int pageview, int postCount, List<PicList> picList, List<PostList> postList, User user, String username, List<User> loverUser, List<TagList> tagList) {
        this.isLocal = isLocal;
        this.love = love;
        this.follow = follow;
        this.preview = preview;
        this.topicDate = topicDate;
        this.loveCount = loveCount;
        this.type = type;
        this.content = content;
        this.videoThumb = videoThumb;
        this.gmtCreate = gmtCreate;
        this.siteId = siteId;
        this.position = position;
        this.id = id;
        this.priority = priority;
        this.video = video;
        this.pageview = pageview;
        this.postCount = postCount;
        this.picList = picList;
        this.postList = postList;
        this.user = user;
        this.username = username;
        this.loverUser = loverUser;
        this.tagList = tagList;
    }

    public String getContent() {
        return content;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public List<User> getLoverUser() {
        return loverUser;
    }

    public int getPageview() {
        return pageview;
    }

    /**
     * Returns the stored list itself; adding or removing entries through the result changes this
     * bean's list, and the result is null when no list was given.
     */
    public List<PicList> getPicList() {
        return picList;
    }

    public String getPosition() {
        return position;
    }

    public int getPostCount() {
        return postCount;
    }

    public List<PostList> getPostList() {
        return postList;
    }

    public String getPreview() {
        return preview;
    }

    public int getPriority() {
        return priority;
    }

    public int getSiteId() {
        return siteId;
    }

    public List<TagList> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicDate() {
        return topicDate;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoHeight() {
        return videoHeight;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideoWidth() {
        return videoWidth;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Reads the isLocal field; the matching writer is setLocal, not setIsLocal.
     */
    public boolean isLocal() {
        return isLocal;
    }

    public boolean isLove() {
        return love;
    }

    public boolean isVipUser() {
        return vipUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public void setLoverUser(List<User> loverUser) {
        this.loverUser = loverUser;
    }

    public void setPageview(int pageview) {
        this.pageview = pageview;
    }

    public void setPicList(List<PicList> picList) {
        this.picList = picList;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setPostList(List<PostList> postList) {
        this.postList = postList;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setTagList(List<TagList> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicDate(String topicDate) {
        this.topicDate = topicDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order and wraps strings in single quotes, so a null
        // string prints as 'null' and a null list as null. vipUser, followFlag, logo and title are
        // left out. Lists print through List.toString, and because PicList, PostList, User and
        // TagList do not override toString, the user field and the list elements appear as
        // ClassName@hash, for example CircleHomeBean$User@ followed by a hash.
        return "CircleHomeBean{" +
                "isLocal=" + isLocal +
                ", love=" + love +
                ", follow=" + follow +
                ", preview='" + preview + '\'' +
                ", topicDate='" + topicDate + '\'' +
                ", loveCount=" + loveCount +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", videoThumb='" + videoThumb + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", videoHeight='" + videoHeight + '\'' +
                ", videoWidth='" + videoWidth + '\'' +
                ", siteId=" + siteId +
                ", position='" + position + '\'' +
                ", id=" + id +
                ", priority=" + priority +
                ", video='" + video + '\'' +
                ", pageview=" + pageview +
                ", postCount=" + postCount +
                ", picList=" + picList +
                ", postList=" + postList +
                ", user=" + user +
                ", username='" + username + '\'' +
                ", loverUser=" + loverUser +
                ", tagList=" + tagList +
                '}';
    }

    //    单列图片信息
    public static class PicList implements Serializable{
        public String gmtCreate;
        public String gmtModified;
        public int height;
        public int id;
        public String image;
        public String thumb;
        /**
         * tid is stored as given; nothing in this class ties it to the outer bean's id.
         */
        public int tid;
        public int width;

        /**
         * Sets only image and thumb, so height, width, id and tid stay 0 and both timestamps stay
         * null; any ratio computed from width and height needs a guard against 0.
         */
        public PicList(String image, String thumb) {
            this.image = image;
            this.thumb = thumb;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getThumb() {
            return thumb;
        }

        public int getTid() {
            return tid;
        }

        public int getWidth() {
            return width;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

//    帖子信息
    public static class PostList implements Serializable{
        public String gmtCreate;
        public int id;
        public int type;
        public String content;
        /**
         * user and reply are both User objects; reply is null whenever the constructor receives
         * null, so code reading its fields must check it first.
         */
        public User user;
        public User reply;

        /**
         * Sets all six fields at once; with no other constructor, every PostList built in code
         * passes a reply value, null included.
         */
        public PostList(String gmtCreate, int id, int type, String content, User user, User reply) {
            this.gmtCreate = gmtCreate;
            this.id = id;
            this.type = type;
            this.content = content;
            this.user = user;
            this.reply = reply;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public int getId() {
            return id;
        }

        public User getReply() {
            return reply;
        }

        public int getType() {
            return type;
        }

        public User getUser() {
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReply(User reply) {
            this.reply = reply;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

//    帖子用户信息
    public static class User implements Serializable{
        public String nickName;
        public String logo;
        /**
         * User serves as the entry's user, the loverUser entries and each post's user and reply,
         * so a change to this class affects all of those places.
         */
        public String username;
        public int followCount;
        /**
         * follow and both are separate flags and no method ties them together; setting both leaves
         * follow unchanged.
         */
        public boolean follow;
        public boolean both;

        /**
         * Sets nickName, logo, username and follow; followCount stays 0 and both stays false until
         * their setters run.
         */
        public User(String nickName, String logo, String username, boolean follow) {
            this.nickName = nickName;
            this.logo = logo;
            this.username = username;
            this.follow = follow;
        }

        public int getFollowCount() {
            return followCount;
        }

        public String getLogo() {
            return logo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUsername() {
            return username;
        }

        public boolean isBoth() {
            return both;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setBoth(boolean both) {
            this.both = both;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

//    话题信息
    public static class TagList implements Serializable{
        public String name;
        public int type;
        public String desc;
        public int id;
        public String pic;
        public int top;

        /**
         * Sets only name and id; type and top stay 0, and desc and pic stay null.
         */
        public TagList(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getTop() {
            return top;
        }

        public int getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
