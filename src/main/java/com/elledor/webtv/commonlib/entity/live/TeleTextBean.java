/*
 * Carries one live broadcast's data: titles, stream and playback URLs, counters, flags, a nested
 * ChatRoom and an optional list of MutiAdressList streams, each with its own URLs and a checked
 * flag. Every accessor just reads or writes a field. Most fields are also public, so code can
 * bypass the setters entirely. Counts such as love and hits are Strings and the is-flags are ints,
 * and none of them is parsed or validated here. ChatRoom and MutiAdressList are inner classes, so
 * their instances are tied to an enclosing TeleTextBean.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;
import java.util.List;

/**
 * 视频直播实体类
 */

public class TeleTextBean implements Serializable {

    /** 主键id */
    public int id;
    /** 站点id */
    public String siteId;
    /** 标题 */
    public String title;
    /** 类型 */
    public String type;
    /** 状态 */
    public String status;
    /** 开始时间 */
    public String starttime;
    /** 精彩语句 */
    public String digest;
    /** 内容 */
    public String contentRule;
    /** 直播地址 */
    public String rtmpUrl;
    /**
     * Kept separate from rtmpUrl and from each MutiAdressList hlsUrl, and setting one never
     * updates the others.
     */
    public String hlsUrl;
    /** 视频回放地址 */
    public String playBackUrl;
    /** 推流地址 */
    public String pushUrl;
    /** 视频/文字描述 */
    public int isDescription;
    /** 是否开启留言 */
    public int isChatRoom;
    public int isContent;
    /** 专题/系列 是否展示列表 */
    public int isItem;
    /**
     * Stored as given; nothing here ties it to the size of any list.
     */
    public int itemNumber;
    /** 点赞数量 */
    public String love;
    /** 播放次数 */
    public String hits;
    /** 关联id */
    public int actId;
    /** 活动名称 */
    public String actName;
    /** 关联名称  */
    public String surveyActName;
    /**
     * Private, unlike surveyActName beside it, so it can only be reached through getSurveyActId
     * and setSurveyActId.
     */
    private int surveyActId;
    public String advUrl;
    public int number;
    /** 封面图片  */
    public String coverPic;
    /** 创建时间  */
    public String createtime;
    /** 聊天室  */
    public ChatRoom chatRoom;
    /**
     * Kept independently of streamAdress. Setting this flag does not create or clear the list, so
     * readers should check the list for null themselves.
     */
    public int isMultiAdress;
    /**
     * Elements are inner-class instances, so each must be created with an enclosing TeleTextBean,
     * for example bean.new MutiAdressList().
     */
    public List<MutiAdressList> streamAdress;
    /** 站流名称 */
    public String streamAddressName;
    /** 聊天室id  */
    public String chatroomId;
    public String advPic;
    /** 是否关联链接  */
    private int isLink;
    /** 是否开启关注  */
    private int isFollow;
    /** 链接地址  */
    private String linkUrl;
    /** 直播标签  */
    private List<NanBuLiveTagBean> tagList;
    /** 直播是否开启密码验证  */
    private int isPsw;
    /** 回放音频地址  */
    public List<String> audioList;

    /**
     * This is the only constructor and it takes the id, so there is no no-argument constructor.
     * Every other field starts as null, 0 or false until set.
     */
    public TeleTextBean(int id){
        this.id = id;
    }

    /**
     * Its chatRoomId is stored apart from the outer chatroomId field, and nothing here keeps the
     * two equal.
     */
    public class ChatRoom implements Serializable{
        public String  chatRoomId;
        public String  id;
        public String  sceneId;
        public String type;

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getId() {
            return id;
        }

        public String getSceneId() {
            return sceneId;
        }

        public String getType() {
            return type;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Inner class for one selectable stream. As a non-static member it is created through an outer
     * instance, and serialising it also writes that outer TeleTextBean.
     */
    public class MutiAdressList implements Serializable{
        /** 站流直播地址 */
        public String hlsUrl;
        /** 是否是主直播流 */
        public int isMain;
        /** 站流标题 */
        public String title;
        /** 站流回放地址 */
        public String playbackUrl;
        /** 站流是否选中 */
        private boolean isChecked;
        /** 加密之后的站流直播地址 */
        public String encodeHlsUrl;
        /** 加密之后的的站流回放地址 */
        public String encodePlayBackUrl;

        /**
         * Returns the value as set. No encoding happens in this class, so it is not derived from
         * hlsUrl.
         */
        public String getEncodeHlsUrl() {
            return encodeHlsUrl;
        }

        public String getEncodePlayBackUrl() {
            return encodePlayBackUrl;
        }

        public String getHlsUrl() {
            return hlsUrl;
        }

        public int getIsMain() {
            return isMain;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public String getTitle() {
            return title;
        }

        /**
         * isChecked is the only private field of this class, so the checked state changes only
         * through setChecked. No code here clears it on other streams when one is selected.
         */
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Assigns without the this prefix, which works because the parameter is named checked, not
         * isChecked. Renaming the parameter to isChecked would turn this into a self-assignment.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setEncodeHlsUrl(String encodeHlsUrl) {
            this.encodeHlsUrl = encodeHlsUrl;
        }

        public void setEncodePlayBackUrl(String encodePlayBackUrl) {
            this.encodePlayBackUrl = encodePlayBackUrl;
        }

        public void setHlsUrl(String hlsUrl) {
            this.hlsUrl = hlsUrl;
        }

        /**
         * Nothing here stops several entries from setting isMain together, so the list does not
         * enforce a single main stream.
         */
        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public int getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public String getAdvPic() {
        return advPic;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this bean.
     */
    public List<String> getAudioList() {
        return audioList;
    }

    /**
     * Null until assigned through setChatRoom or the public field.
     */
    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public String getContentRule() {
        return contentRule;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDigest() {
        return digest;
    }

    public String getHits() {
        return hits;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsChatRoom() {
        return isChatRoom;
    }

    public int getIsContent() {
        return isContent;
    }

    public int getIsDescription() {
        return isDescription;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsItem() {
        return isItem;
    }

    public int getIsLink() {
        return isLink;
    }

    public int getIsMultiAdress() {
        return isMultiAdress;
    }

    public int getIsPsw() {
        return isPsw;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLove() {
        return love;
    }

    public int getNumber() {
        return number;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }

    public String getStreamAddressName() {
        return streamAddressName;
    }

    /**
     * Returns the list reference as stored, possibly null, without copying.
     */
    public List<MutiAdressList> getStreamAdress() {
        return streamAdress;
    }

    public int getSurveyActId() {
        return surveyActId;
    }

    public String getSurveyActName() {
        return surveyActName;
    }

    /**
     * Backed by a private list that only setTagList fills, so it is null until then.
     */
    public List<NanBuLiveTagBean> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setAdvPic(String advPic) {
        this.advPic = advPic;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public void setAudioList(List<String> audioList) {
        this.audioList = audioList;
    }

    public void setChatRoom(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setContentRule(String contentRule) {
        this.contentRule = contentRule;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    /**
     * Changes only the top-level hlsUrl, not the entries of streamAdress.
     */
    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    /**
     * Overwrites the id given to the constructor; nothing else inside this class depends on it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsChatRoom(int isChatRoom) {
        this.isChatRoom = isChatRoom;
    }

    public void setIsContent(int isContent) {
        this.isContent = isContent;
    }

    public void setIsDescription(int isDescription) {
        this.isDescription = isDescription;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsItem(int isItem) {
        this.isItem = isItem;
    }

    /**
     * Does not touch linkUrl; the two are set separately.
     */
    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public void setIsMultiAdress(int isMultiAdress) {
        this.isMultiAdress = isMultiAdress;
    }

    /**
     * Accepts any int; no check limits it to particular values.
     */
    public void setIsPsw(int isPsw) {
        this.isPsw = isPsw;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Stored as text, so the caller must parse it before doing any increment.
     */
    public void setLove(String love) {
        this.love = love;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreamAddressName(String streamAddressName) {
        this.streamAddressName = streamAddressName;
    }

    /**
     * Stores the caller's list without copying, and leaves isMultiAdress and streamAddressName
     * unchanged.
     */
    public void setStreamAdress(List<MutiAdressList> streamAdress) {
        this.streamAdress = streamAdress;
    }

    public void setSurveyActId(int surveyActId) {
        this.surveyActId = surveyActId;
    }

    public void setSurveyActName(String surveyActName) {
        this.surveyActName = surveyActName;
    }

    public void setTagList(List<NanBuLiveTagBean> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
