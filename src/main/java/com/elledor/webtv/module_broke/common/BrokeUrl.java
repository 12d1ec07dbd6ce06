/*
 * Holds the file paths and server endpoints the broke module uses. The picture and video paths are
 * folders under the shared cache path, and each endpoint is the scene base URL with a fixed
 * relative path added. All values are static finals, so they are computed once, when the class is
 * first initialized; later changes to the CommonUtils values do not reach them.
 */
package com.elledor.webtv.module_broke.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class BrokeUrl {
    public final static String agreeUrl = "http://agree.example/agreeIndex.html";
    /**
     * A local folder under the app cache path, not a network address; the same goes for videoUrl
     * below.
     */
    public final static String pictureUrl = CommonUtils.getInstance().getCachePath() + "/picture";
    public final static String videoUrl = CommonUtils.getInstance().getCachePath() + "/video";
    /**
     * The relative paths below are added with no leading slash, so each result is a valid URL only
     * if the scene URL ends with one.
     */
    public final static String baseUrl = CommonUtils.getInstance().getSceneUrl();
    public final static String brokeListUrl = baseUrl + "broke/list";
    public final static String brokeListByTokenUrl = baseUrl + "broke/listByToken";
    public final static String rewardListUrl = baseUrl + "broke/rewardList";
    public final static String searchBrokeUrl = baseUrl + "broke/searchBroke";
    public final static String userListUrl = baseUrl + "broke/userList";
    public final static String attentionListUrl = baseUrl + "broke/attentionList";
    public final static String attentionListEncryptUrl = baseUrl + "broke/attentionListEncrypt";
    public final static String attentionAddUrl = baseUrl + "attention/add";
    public final static String attentionUnSubscribeUrl = baseUrl + "attention/unSubscribe";
    /**
     * ScoopAddModel.sendPost posts the DESede-encrypted form body here, with a timestamp query
     * parameter added.
     */
    public final static String brokeAddEncryptUrl = baseUrl + "broke/addEncrypt";
    public final static String brokeDetailUrl = baseUrl + "broke/detail";
    public final static String plateListUrl = baseUrl + "plate/list";
    public final static String pzNewRecordUrl = baseUrl + "broke/pzNewRecord";
    public final static String commentAddUrl = baseUrl + "qa/api/comment/add";
    public final static String customBrokeTrackRecordInfoUrl = baseUrl + "qa/api/customBrokeTrackRecordInfo";

}
