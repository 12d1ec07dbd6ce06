/*
 * Defines the string key names for app settings, adverts, system configuration, user profile
 * fields, comment options, topic ids and read history. Each value is a compile-time constant, so
 * readers get the literal copied in. Two constants with equal text name the same entry.
 */
package com.elledor.webtv.commonlib.constant;

public class AppConfigConstant {
    public static final String APP_NAME = "appName" ;  //app名字
    public static final String APP_COLOR = "appColor" ;  //主色调

    //描述: 广告
    public static final String HOME_ADV = "homeAdv" ; //首页广告
    public static final String LIST_ADV = "listAdv" ; //列表页广告
    public static final String COUPON_ADV = "couponAdv" ; //优惠券广告
    public static final String ADV_URL = "advUrl" ;
    public static final String OTHER_ADV = "otherAdv" ; //其他广告

    //描述: 系統配置用
    public static final String GLOBAL_VIDEO = "globalVideo";
    public static final String GLOBAL_COMMON = "globalCommon";
    public static final String GLOBAL_STYLE = "globalStyle";
    public static final String STYLE_BEAN_LIST = "styleBeanList";

    public static final String INTEGRAL_SWITCH = "integralSwitch" ;  //积分
    public static final String BANNER_NUM = "bannerNum" ;
    public static final String SECTION_BANNER_NUM = "sectionBannerNum" ;
    public static final String TOP_MESSAGE = "topMessage" ; //置顶文本

    public static final String VERSION_BEAN = "versionBean" ; //App版本信息
    /**
     * Keys are case-sensitive and follow no single style: "short_video_state" uses underscores and
     * "HttpCodeUrl" starts with a capital. A lookup should use the constant rather than a retyped
     * string.
     */
    public static final String SHORT_VIDEO_STATE = "short_video_state" ; //短视频状态
    public static final String HTTP_CODE_URL = "HttpCodeUrl" ;

    //描述: 用户信息
    public static final String LOGIN_TOKEN = "loginToken" ;
    public static final String NICK_NAME = "nickName" ;
    public static final String USER_NAME = "userName" ;
    public static final String HEAD_ICON = "headicon" ;
    public static final String USER_CHECK = "userCheck" ;
    public static final String USER_CHECK_REASON = "userCheckReason" ;
    public static final String EMAIL = "email" ;
    public static final String CODE = "code" ;
    public static final String INVITE_CODE = "inviteCode" ;
    public static final String SEX = "sex" ;
    /**
     * COUPON_SEX ("coupon_sex") and SEX ("sex") are different keys, so values stored under one are
     * not seen through the other.
     */
    public static final String COUPON_SEX = "coupon_sex" ;
    public static final String PHONE_NUM = "phoneNum" ;


    //描述: 评论配置
    public static final String COMMENT_NUM = "commentNum" ; //评论条数
    public static final String COMMENT_RULE = "commentRule" ; //评论规则
    public static final String SPECIAL_ID = "specialId" ; //专题id
    public static final String MIN_PLAY = "minPlay" ;
    public static final String MIN_LIKE = "minLike" ;
    public static final String LINK_URL_SHARE = "linkUrlShare" ;

    public static final String HAS_HISTORY = "hasHistory" ;
    public static final String IP = "ip" ; //ip地址

    //描述: 专题id
    public static final String COUNTRYSIDE_ID = "countrysideId";//乡村振兴
    public static final String AFFAIRS_ID = "affairsId";//民生事务
    /**
     * SPECIAL_ID and SPECIAL_ID_2 both hold "specialId". Used against the same store, a value
     * written through one is read back through the other.
     */
    public static final String SPECIAL_ID_2 = "specialId";//专题ID
    public static final String SECTION_ID = "sectionId";

    public static final String READ_HISTORY = "readHistory";  //阅读历史
    public static final String PUB_MSG = "pubMsg";


}
