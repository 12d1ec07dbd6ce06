/*
 * Holds the user module's HTTP endpoint addresses, each built by appending a relative path to one
 * of two base URLs read from CommonUtils. Shop, order and address paths use the score base URL,
 * while message and user account paths use the app config base URL. All values are computed once
 * when the class is first loaded, so CommonUtils must already hold its configuration by then.
 */
package com.elledor.webtv.module_user.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class UserUrl {
    /**
     * This field is not final, but reassigning it later changes none of the constants below, since
     * they were concatenated during class initialization.
     */
    public static String userBaseUrl = CommonUtils.getInstance().getAppConfigUrl();

    /**
     * Static initializers run in textual order, so shopBaseUrl is set before the item, order and
     * address constants that read it.
     */
    public final static String shopBaseUrl = CommonUtils.getInstance().getScoreUrl();

    /**
     * Paths are appended with no separator, so each base URL needs its own trailing slash for the
     * path to start a new segment.
     */
    public final static String ITEM_LIST_URL = shopBaseUrl + "item/list";

    public final static String ITEM_DETAILS_URL = shopBaseUrl + "item/details";

    public final static String ITEM_STOCK_URL = shopBaseUrl + "item/stock";

    public final static String ORDER_SCORE_INFO_URL = shopBaseUrl + "order/scoreInfo";

    public final static String ADDRESS_LIST_URL = shopBaseUrl + "address/list";

    public final static String ORDER_PURCHASE_URL = shopBaseUrl + "order/purchase";

    public final static String ORDER_LIST_URL = shopBaseUrl + "order/list";

    public final static String ADDRESS_MAIN_URL = shopBaseUrl + "address/main";

    public final static String ADDRESS_DELETE_URL = shopBaseUrl + "address/delete";

    public final static String ADDRESS_ADD_URL = shopBaseUrl + "address/add";

    public final static String ADDRESS_UPDATE_URL = shopBaseUrl + "address/update";

    /**
     * Resolves to exactly the same address as ORDER_LIST_URL.
     */
    public final static String ORDER_LIST_ALT_URL = shopBaseUrl + "order/list";

    public final static String ORDER_DETAIL_URL = shopBaseUrl + "order/detail";

    public final static String MESSAGE_UNREAD_URL = userBaseUrl + "message/unread";

    public final static String SUBMIT_INVITE_CODE_URL = userBaseUrl + "user/submitInviteCode";

    public final static String INVITED_USER_LIST_URL = userBaseUrl + "user/invitedUserList";

    public final static String WECHAT_INFO_URL = userBaseUrl + "user/weChatInfo";

    public final static String WECHAT_AUTHORIZE_URL = userBaseUrl + "user/wechatAuthorize";


    /**
     * 新登录相关接口
     */
    public final static String GET_USER_INFO_URL = userBaseUrl + "user/getUserInfo";

    public final static String GET_USER_INFO_C_URL = userBaseUrl + "user/getUserInfoC";

    public final static String NEW_LOGIN_URL = userBaseUrl + "user/newLogin";

    public final static String NEW_GET_CAPTCHA_URL = userBaseUrl + "user/newGetCaptcha";

    public final static String DESTROY_USER_URL = userBaseUrl + "user/destroyUser";

    public final static String USER_EXIST_URL = userBaseUrl + "user/userExist";


    /**
     * 账号相关修改接口
     */
    public final static String NEW_CAPTCHA_LOGIN_URL = userBaseUrl + "user/newCaptchaLogin";

    public final static String NEW_MOBILE_REGISTER_URL = userBaseUrl + "user/newMobileRegister";

    public final static String NEW_CHANGE_PASSWORD_URL = userBaseUrl + "user/newChangePassword";

    /**
     * 用户信息相关
     */
    public final static String DECODE_USER_INFO_URL = userBaseUrl + "user/decodeUserInfo";

    public final static String UPLOAD_HEAD_URL = userBaseUrl + "user/uploadHead";

    public final static String EDIT_USER_INFO_URL = userBaseUrl + "user/editUserInfo";

    public final static String EDIT_USER_INFO_TEMP_URL = userBaseUrl + "user/editUserInfoTemp";

}
