/*
 * Holds the route path strings for opening screens, each in the two-level "/group/name" form that
 * ARouter expects. Every value except DEFAULT_ONE is such a path, and the blocks follow the first
 * path segment. ARouter looks a path up by exact string against the path declared on the target
 * page's route annotation, so the two must stay identical character for character. The class has
 * no methods and no mutable state; it only holds values.
 */
package com.elledor.webtv.commonlib.constant;

/**
 * Every member is a static final literal and so a compile-time constant. That lets it appear in an
 * annotation attribute, and it also means the compiler copies the literal into each class that
 * reads it. After changing a path here, every module that references it must be rebuilt, or that
 * module keeps the old string.
 */
public class ARouterPathConstant {
    /**
     * The only int in the class and the only member that is not a route path; it holds 1 and has
     * no tie to the path blocks below.
     */
    public static final int DEFAULT_ONE = 1;
    /**
     * Circle block. Under ARouter's default grouping the first segment, here "circle", names the
     * group. A group's route table is loaded the first time any path in it is navigated to, so a
     * page in this block must declare the same first segment as the string used to reach it.
     */
    public static final String CIRCLE_HOME = "/circle/home";
    public static final String CIRCLE_USER = "/circle/user";
    /**
     * Matching is case-sensitive, so the mixed-case segment "FShome" must appear exactly so on the
     * target page; "/circle/fshome" would find no route.
     */
    public static final String CIRCLE_FS_HOME = "/circle/FShome";
    public static final String CIRCLE_ADD = "/circle/add";
    public static final String CIRCLE_DETAIL = "/circle/detail";
    /**
     * Constant names follow GROUP_SEGMENT with the segment upper-cased and split into words, so
     * "/circle/follow_user" becomes CIRCLE_FOLLOW_USER. The name is only a convenience; the string
     * is what gets matched.
     */
    public static final String CIRCLE_FOLLOW_DETAIL = "/circle/follow_detail";
    public static final String CIRCLE_FOLLOW_USER = "/circle/follow_user";
    public static final String CIRCLE_FOLLOW_USER_LIST = "/circle/follow_user_list";
    public static final String CIRCLE_FOLLOW_HOT_USER_LIST = "/circle/follow_hot_user_list";
    public static final String CIRCLE_FOLLOW_REC_USER_LIST = "/circle/follow_rec_user_list";
    public static final String CIRCLE_FOLLOW_COMMENT_LIST = "/circle/follow_comment_list";
    public static final String CIRCLE_FOLLOW_USER_LEVEL = "/circle/follow_user_level";
    public static final String CIRCLE_PRA_CIRCLE = "/circle/pra_circle";
    public static final String CIRCLE_COMPLAIN = "/circle/complain";
    /**
     * When the segment itself starts with the group word, the name repeats it:
     * "/circle/circleShield" yields CIRCLE_CIRCLE_SHIELD.
     */
    public static final String CIRCLE_CIRCLE_SHIELD = "/circle/circleShield";
    public static final String CIRCLE_TOPIC = "/circle/topic";
    public static final String CIRCLE_CIRCLE_MESSAGES = "/circle/circleMessages";
    public static final String CIRCLE_MESSAGE_INTERACTION = "/circle/messageInteraction";
    /**
     * Segments in one group mix camelCase ("fsPublish") and snake_case ("follow_user"). No case or
     * separator conversion is applied anywhere in this class, so each string must be copied as
     * written.
     */
    public static final String CIRCLE_FS_PUBLISH = "/circle/fsPublish";
    public static final String CIRCLE_USER_LIST = "/circle/userList";
    public static final String CIRCLE_FS_CAR_LIST = "/circle/fsCarList";
    public static final String CIRCLE_FS_CAR_DETAIL = "/circle/fsCarDetail";
    public static final String CIRCLE_FS_CAR_CREATE = "/circle/fsCarCreate";

    /**
     * School block; every path here starts with "/school/". A new school route declared under a
     * different first segment would fall into another group and be loaded separately.
     */
    public static final String SCHOOL_HOME = "/school/home";
    public static final String SCHOOL_COLUMN = "/school/column";
    public static final String SCHOOL_COLUMN_DETAIL = "/school/column_detail";
    public static final String SCHOOL_COLUMN_NEWS = "/school/column_news";
    public static final String SCHOOL_COLUMN_COURSE = "/school/column_course";
    public static final String SCHOOL_COLUMN_COURSE_DETAIL = "/school/column_course_detail";
    public static final String SCHOOL_REPORTER_NEWS = "/school/reporter_news";
    public static final String SCHOOL_REPORTER_CLUE = "/school/reporter_clue";
    public static final String SCHOOL_REPORTER_PUBLISH = "/school/reporter_publish";
    public static final String SCHOOL_REPORTER_ACT_LIST = "/school/reporter_act_list";
    public static final String SCHOOL_REPORTER_ACT_DETAIL = "/school/reporter_act_detail";
    public static final String SCHOOL_REPORTER_SIGN = "/school/reporter_sign";
    public static final String SCHOOL_REPORTER_SIGN_SCHOOL = "/school/reporter_sign_school";
    public static final String SCHOOL_VLOG = "/school/vlog";
    public static final String SCHOOL_VLOG_THEME_LIST = "/school/vlog_theme_list";
    public static final String SCHOOL_VLOG_THEME_DETAIL = "/school/vlog_theme_detail";
    public static final String SCHOOL_VLOG_PLAY = "/school/vlog_play";
    public static final String SCHOOL_VLOG_UPLOAD = "/school/vlog_upload";
    /**
     * "/school/shoot" and "/school/shoot2" are two distinct whole strings, so they address two
     * separate registrations. The trailing digit is part of the path, not a flag.
     */
    public static final String SCHOOL_SHOOT = "/school/shoot";
    public static final String SCHOOL_SHOOT2 = "/school/shoot2";
    public static final String SCHOOL_SEARCH = "/school/search";
    public static final String SCHOOL_CENTER_CERTIFICATE = "/school/center_certificate";

    /**
     * Practice block, the largest group. Some segments repeat the group word ("practice_center")
     * and some do not ("map", "rankTeam"); both forms work as long as the page declares the same
     * text.
     */
    public static final String PRACTICE_HOME = "/practice/home";
    public static final String PRACTICE_VOL_SEARCH = "/practice/volSearch";
    public static final String PRACTICE_PRACTICE_STREET_DETAIL = "/practice/practice_street_detail";
    public static final String PRACTICE_PRACTICE_SUB_STREET = "/practice/practice_sub_street";
    public static final String PRACTICE_PRACTICE_SUB_STREET_SHOW = "/practice/practice_sub_street_show";
    public static final String PRACTICE_MAP = "/practice/map";
    public static final String PRACTICE_PRACTICE_TEAM_DETAIL = "/practice/practice_team_detail";
    public static final String PRACTICE_PRACTICE_TEAM_LIST = "/practice/practice_team_list";
    /**
     * PRACTICE_RANK, PRACTICE_RANK_TEAM and PRACTICE_RANK_INST are three full paths. Lookup
     * compares whole strings, so "/practice/rank" is not a prefix that also reaches the other two.
     */
    public static final String PRACTICE_RANK_TEAM = "/practice/rankTeam";
    public static final String PRACTICE_RANK_INST = "/practice/rankInst";
    public static final String PRACTICE_RANK = "/practice/rank";
    public static final String PRACTICE_ORDER = "/practice/order";
    public static final String PRACTICE_ORDER_TYPE = "/practice/orderType";
    public static final String PRACTICE_ORDER_DETAIL = "/practice/orderDetail";
    public static final String PRACTICE_PRACTICE_ORDER_MINE = "/practice/practice_order_mine";
    public static final String PRACTICE_PRACTICE_CENTER = "/practice/practice_center";
    public static final String PRACTICE_PRACTICE_ACT_DETAIL = "/practice/practice_act_detail";
    public static final String PRACTICE_PRACTICE_ACTIVITY_LIST = "/practice/practice_activity_list";
    public static final String PRACTICE_PRACTICE_SIGN_HOME = "/practice/practice_sign_home";
    public static final String PRACTICE_PRACTICE_QR_CODE = "/practice/practice_qr_code";
    public static final String PRACTICE_PRACTICE_SCAN = "/practice/practice_scan";
    public static final String PRACTICE_PRACTICE_BRAND_LIST = "/practice/practice_brand_list";
    public static final String PRACTICE_PRACTICE_BRAND_DETAIL = "/practice/practice_brand_detail";
    public static final String PRACTICE_PRACTICE_COMMENT = "/practice/practice_comment";
    public static final String PRACTICE_PRACTICE_SEARCH = "/practice/practice_search";
    public static final String PRACTICE_PRACTICE_STUDY = "/practice/practice_study";
    /**
     * Paths ending in _new, such as "/practice/practice_study_new", stand beside their base path
     * rather than replacing it. Both strings stay available, and each reaches only the page
     * registered under its own text.
     */
    public static final String PRACTICE_PRACTICE_STUDY_NEW = "/practice/practice_study_new";
    public static final String PRACTICE_PRACTICE_DONATE_DETAIL = "/practice/practice_donate_detail";
    public static final String PRACTICE_PRACTICE_DONATE_NEW = "/practice/practice_donate_new";
    public static final String PRACTICE_PRACTICE_DONATE_LIST = "/practice/practice_donate_list";
    public static final String PRACTICE_PRACTICE_VOLUNTEER = "/practice/practice_volunteer";
    public static final String PRACTICE_PRACTICE_VOL_NEW = "/practice/practice_vol_new";
    public static final String PRACTICE_PRACTICE_VOLUNTEER_SIGN = "/practice/practice_volunteer_sign";
    public static final String PRACTICE_PRACTICE_LEVEL = "/practice/practice_level";
    public static final String PRACTICE_PRACTICE_SCORE = "/practice/practice_score";
    public static final String PRACTICE_PRACTICE_SCORE_BILL = "/practice/practice_score_bill";
    public static final String PRACTICE_PRACTICE_SCORE_SHOP = "/practice/practice_score_shop";
    public static final String PRACTICE_PRACTICE_SCORE_SHOP_DETAIL = "/practice/practice_score_shop_detail";
    public static final String PRACTICE_PRACTICE_SCORE_MY_SHOP = "/practice/practice_score_my_shop";
    public static final String PRACTICE_PRACTICE_SCORE_MY_ACT = "/practice/practice_score_my_act";
    public static final String PRACTICE_PRACTICE_SCORE_RANK = "/practice/practice_score_rank";
    public static final String PRACTICE_PRACTICE_SERVICE = "/practice/practice_service";
    public static final String PRACTICE_PRACTICE_APPLY = "/practice/practice_apply";
    public static final String PRACTICE_PRACTICE_TAG_SEARCH = "/practice/practice_tag_search";

    /**
     * Act block. "/act/newdetail" is all lower case while its neighbours use camelCase, and the
     * name ACT_NEW_DETAIL splits it into words the path does not have. The lower-case string is
     * what must match.
     */
    public static final String ACT_ACT_LIST = "/act/actList";
    public static final String ACT_SIGN_UP = "/act/signUp";
    public static final String ACT_ACTIVITY_MINE = "/act/activityMine";
    public static final String ACT_NEW_DETAIL = "/act/newdetail";
    public static final String ACT_PLAYER_DETAIL = "/act/playerDetail";
    public static final String ACT_WORK_VIDEO = "/act/workVideo";

    /**
     * Live block. LIVE_TELETEXT_FUSHUN puts an underscore segment into an otherwise camelCase
     * block; again the string, not the constant name, decides the match.
     */
    public static final String LIVE_LIVE_LIST = "/live/liveList";
    public static final String LIVE_LIVE_VIDEO = "/live/liveVideo";
    public static final String LIVE_LIVE_RADIO = "/live/liveRadio";
    public static final String LIVE_NEWLIVE_LIST = "/live/newliveList";
    public static final String LIVE_NANBU = "/live/nanbu";
    public static final String LIVE_NANBU_DETAIL = "/live/nanbuDetail";
    public static final String LIVE_TELETEXT_LIST = "/live/teletextList";
    public static final String LIVE_TELETEXT_VIDEO = "/live/teletextVideo";
    public static final String LIVE_TELETEXT_DETAIL = "/live/teletextDetail";
    public static final String LIVE_TELETEXT_FUSHUN = "/live/teletext_fushun";
    public static final String LIVE_SHOP_LIST = "/live/shopList";
    public static final String LIVE_SHOP_DETAIL = "/live/shopDetail";
    public static final String LIVE_MIX_LIVE = "/live/mixLive";

    /**
     * News block, the second largest group. Several neighbours differ only by separator or case,
     * so copying a pattern from one entry can produce a string that matches nothing.
     */
    public static final String NEWS_NEWS_LIST = "/news/newsList";
    public static final String NEWS_TOWN_LIST = "/news/townList";
    public static final String NEWS_NEWS_COMPLAIN = "/news/newsComplain";
    public static final String NEWS_LIVE = "/news/live";
    public static final String NEWS_PICTURE = "/news/picture";
    public static final String NEWS_NORMAL = "/news/normal";
    public static final String NEWS_SMALLVIDEO = "/news/smallvideo";
    public static final String NEWS_INFO = "/news/info";
    public static final String NEWS_INFO_NEW = "/news/info_new";
    public static final String NEWS_COMMENT = "/news/comment";
    public static final String NEWS_CATCH = "/news/catch";
    public static final String NEWS_JL_NEWS = "/news/jlNews";
    public static final String NEWS_JL_MULTI_LIST = "/news/jl_multi_list";
    public static final String NEWS_COLUMN = "/news/column";
    public static final String NEWS_JL_LIST = "/news/jl_list";
    public static final String NEWS_NB_LIST = "/news/nb_list";
    public static final String NEWS_DETAIL_TOWN = "/news/detailTown";
    /**
     * Example of that trap: "/news/union_town2" uses an underscore while the next entry,
     * "/news/unionTown3", uses camelCase.
     */
    public static final String NEWS_UNION_TOWN2 = "/news/union_town2";
    public static final String NEWS_UNION_TOWN3 = "/news/unionTown3";
    public static final String NEWS_DETAIL_GOV = "/news/detailGov";
    public static final String NEWS_GOV = "/news/gov";
    public static final String NEWS_UNION = "/news/union";
    public static final String NEWS_UNION_TYPE = "/news/union_type";
    public static final String NEWS_DETAIL_SPECIAL = "/news/detailSpecial";
    public static final String NEWS_SPECIAL_LIST = "/news/specialList";
    public static final String NEWS_TITLE = "/news/title";
    public static final String NEWS_COLLECT = "/news/collect";
    public static final String NEWS_GOODLIFE = "/news/goodlife";
    public static final String NEWS_GLIFE_LIST = "/news/glifeList";
    public static final String NEWS_GOOD_LIFE_DETAIL = "/news/goodLifeDetail";
    public static final String NEWS_NINE_LUCK_DRAW = "/news/nineLuckDraw";
    public static final String NEWS_LUCK_DRAW = "/news/luckDraw";
    public static final String NEWS_LUCK_DRAW_TICKETS = "/news/luckDrawTickets";
    public static final String NEWS_SCAN_CODE = "/news/scanCode";
    public static final String NEWS_LUCK_DRAW_WINNER = "/news/luckDrawWinner";
    public static final String NEWS_ADD_MEETING = "/news/addMeeting";
    public static final String NEWS_MEETING_ROOM = "/news/meetingRoom";

    /**
     * Rec group with two paths; the first navigation to either one loads the routes for both.
     */
    public static final String REC_VIDEO = "/rec/video";
    public static final String REC_VIDEO_LIST = "/rec/videoList";

    /**
     * Home block. HOME_SPLASH, HOME_MAIN_ACT and HOME_PRIVACY_RULE share the home group, so the
     * first navigation to any one of them loads the route table for every home path at once.
     */
    public static final String HOME_HOME_ACT = "/home/homeAct";
    public static final String HOME_NEW_MESSAGE = "/home/newMessage";
    public static final String HOME_MESSAGE_DETAIL = "/home/messageDetail";
    public static final String HOME_COUPON_HOME_ACTIVITY = "/home/couponHomeActivity";
    public static final String HOME_COUPON_GOODS_DETAILS_ACTIVITY = "/home/couponGoodsDetailsActivity";
    public static final String HOME_CITY = "/home/city";
    public static final String HOME_BESTONE_TYPE_LIST = "/home/bestoneTypeList";
    public static final String HOME_BESTONE_TYPE = "/home/bestoneType";
    public static final String HOME_DEFAULT = "/home/default";
    public static final String HOME_SEARCH = "/home/search";
    public static final String HOME_SPLASH = "/home/splash";
    public static final String HOME_PRIVACY_RULE = "/home/privacy_rule";
    public static final String HOME_MAIN_ACT = "/home/mainAct";
    public static final String HOME_TEST = "/home/test";

    /**
     * Single-path adv group; ADV_ADV_DETAIL repeats the group word because the segment "advDetail"
     * starts with it.
     */
    public static final String ADV_ADV_DETAIL = "/adv/advDetail";

    /**
     * Micro block. The short_video_* segments keep snake_case, while "themeNew" and "videoPlay"
     * use camelCase. "/micro/videoPlay_qx" mixes both styles in one segment.
     */
    public static final String MICRO_THEME_NEW = "/micro/themeNew";
    public static final String MICRO_THEME_DETAIL = "/micro/themeDetail";
    public static final String MICRO_VIDEO_USER = "/micro/videoUser";
    public static final String MICRO_VIDEO_PLAY = "/micro/videoPlay";
    public static final String MICRO_VIDEO_PLAY_QX = "/micro/videoPlay_qx";
    public static final String MICRO_SHORT_VIDEO_RANK = "/micro/short_video_rank";
    public static final String MICRO_SHORT_VIDEO_SEARCH = "/micro/short_video_search";
    public static final String MICRO_SHORT_VIDEO_MAIN = "/micro/short_video_main";
    public static final String MICRO_SHORT_VIDEO_UPLOAD = "/micro/short_video_upload";
    public static final String MICRO_SHORT_VIDEO_SHOOT = "/micro/short_video_shoot";
    public static final String MICRO_SHORT_VIDEO_SHOOT2 = "/micro/short_video_shoot2";
    public static final String MICRO_SHORT_VIDEO_TAG_SELECT = "/micro/short_video_tag_select";
    public static final String MICRO_CLASSIC_LIST = "/micro/classic_list";
    public static final String MICRO_CLASSIC_HOME = "/micro/classic_home";
    public static final String MICRO_CLASSIC_DETAIL = "/micro/classic_detail";
    public static final String MICRO_CLASSIC_DETAIL_NEW = "/micro/classic_detail_new";
    public static final String MICRO_NEW_LIST = "/micro/new_list";

    /**
     * COUPON_HOME forms its own "coupon" group. That group is separate from the coupon-related
     * paths under "/shop/" and "/home/" elsewhere in this class.
     */
    public static final String COUPON_HOME = "/coupon/home";
    /**
     * NEW_PROGRAM's group is "new", taken from the path. It does not join the blocks whose paths
     * merely end in _new.
     */
    public static final String NEW_PROGRAM = "/new/program";

    public static final String QUESTION_HOME = "/question/home";
    public static final String QUESTION_RANK = "/question/rank";
    public static final String QUESTION_CHALLENGE = "/question/challenge";

    /**
     * Shop block, all snake_case. "/shop/coupon_list" and "/coupon/home" belong to different
     * groups even though both concern coupons.
     */
    public static final String SHOP_HOME = "/shop/home";
    public static final String SHOP_SHOP_LIST = "/shop/shop_list";
    public static final String SHOP_SHOP_DETAIL = "/shop/shop_detail";
    public static final String SHOP_COUPON_LIST = "/shop/coupon_list";
    public static final String SHOP_COUPON_ADV = "/shop/coupon_adv";
    public static final String SHOP_CENTER = "/shop/center";
    public static final String SHOP_CENTER_SHOP = "/shop/center_shop";
    public static final String SHOP_CENTER_COUPON_LIST = "/shop/center_coupon_list";
    public static final String SHOP_CENTER_COUPON_DETAIL = "/shop/center_coupon_detail";
    public static final String SHOP_NEWS_LIST = "/shop/news_list";
    public static final String SHOP_SEARCH = "/shop/search";
    public static final String SHOP_SETTLED = "/shop/settled";
    public static final String SHOP_RUSH_PURCHASE_LIST = "/shop/rush_purchase_list";
    public static final String SHOP_RUSH_PURCHASE_DETAIL = "/shop/rush_purchase_detail";
    public static final String SHOP_RUSH_PURCHASE_RESULT = "/shop/rush_purchase_result";
    public static final String SHOP_GIFT_LIST = "/shop/gift_list";
    public static final String SHOP_GIFT_DETAIL = "/shop/gift_detail";
    public static final String SHOP_GIFT_ORDER = "/shop/gift_order";
    public static final String SHOP_SHOWCASE_LIST = "/shop/showcase_list";
    public static final String SHOP_SHOWCASE_DETAIL = "/shop/showcase_detail";

    /**
     * Party block. Most segments repeat the group word ("party_subject"), while the two test_*
     * paths do not.
     */
    public static final String PARTY_PARTY_BUILDING_HOME = "/party/party_building_home";
    public static final String PARTY_PARTY_SUBJECT = "/party/party_subject";
    public static final String PARTY_PARTY_SUBJECT_SINGLE = "/party/party_subject_single";
    public static final String PARTY_PARTY_SUPPLEMENT = "/party/party_supplement";
    public static final String PARTY_PARTY_SUPPLEMENT_DEPARTMENT = "/party/party_supplement_department";
    public static final String PARTY_PARTY_USER_CENTER = "/party/party_user_center";
    public static final String PARTY_TEST_CHALLENGE = "/party/test_challenge";
    public static final String PARTY_TEST_COMPARE = "/party/test_compare";

    /**
     * Users block, spelled with a trailing s. The "/user/..." paths at the end of the class are a
     * different group, so "/users/account" and "/user/account" would be different routes.
     */
    public static final String USERS_LOGIN = "/users/login";
    public static final String USERS_HOME = "/users/home";
    public static final String USERS_USER_INFO = "/users/userInfo";
    public static final String USERS_USER_CANCEL = "/users/userCancel";
    public static final String USERS_USER_CANCEL_TIP = "/users/userCancelTip";
    public static final String USERS_REGISTER = "/users/register";
    public static final String USERS_BINDING = "/users/binding";
    public static final String USERS_SETTING = "/users/setting";
    public static final String USERS_PERFECT = "/users/perfect";
    public static final String USERS_FANS = "/users/fans";
    public static final String USERS_COMMON_PROBLEM = "/users/commonProblem";
    public static final String USERS_CLAUSE = "/users/clause";
    public static final String USERS_TEACH_ACTIVITY = "/users/teachActivity";
    public static final String USERS_FOLLOW_INTRODUCE = "/users/followIntroduce";
    public static final String USERS_NEWMODIFY = "/users/newmodify";
    public static final String USERS_CODE = "/users/code";
    public static final String USERS_EXCHANGE = "/users/exchange";
    public static final String USERS_SHOP_ADDRESS_LIST = "/users/shop_address_list";
    public static final String USERS_SHOP_ADDRESS_EDIT = "/users/shop_address_edit";
    public static final String USERS_SHOP_ADDRESS_MAP = "/users/shop_address_map";
    public static final String USERS_SHOP_ORDER_MINE = "/users/shop_order_mine";
    public static final String USERS_SHOP_DETAIL = "/users/shop_detail";
    /**
     * USERS_SHOP_DETAIL and USERS_SHOP_DETAIL_OLD are separate strings and can point at two
     * different pages at the same time.
     */
    public static final String USERS_SHOP_DETAIL_OLD = "/users/shop_detail_old";
    public static final String USERS_SHOP_ORDER = "/users/shop_order";
    public static final String USERS_SHOP_HOME = "/users/shop_home";
    public static final String USERS_EXCHANGE_HOME = "/users/exchange_home";
    public static final String USERS_SHARE_HOME = "/users/shareHome";
    public static final String USERS_SHARE_FACINGTWO = "/users/shareFacingtwo";

    /**
     * Inter block with eight camelCase or single-word segments; each is looked up exactly as
     * spelled here.
     */
    public static final String INTER_TASK_CENTER = "/inter/taskCenter";
    public static final String INTER_EXCHANGE_GOLD = "/inter/exchangeGold";
    public static final String INTER_WALLER = "/inter/waller";
    public static final String INTER_PUTFORWARD = "/inter/putforward";
    public static final String INTER_BIND_ALIPAY = "/inter/bindAlipay";
    public static final String INTER_ANTIC = "/inter/antic";
    public static final String INTER_MESSAGE = "/inter/message";
    public static final String INTER_ADV = "/inter/adv";

    /**
     * Broke block. The scoop* paths and the plain segments such as "home" and "detail" all share
     * the broke group.
     */
    public static final String BROKE_SCOOP_ATTENTION = "/broke/scoopAttention";
    public static final String BROKE_SCOOP_MINE = "/broke/scoopMine";
    public static final String BROKE_HOME = "/broke/home";
    public static final String BROKE_SEARCH = "/broke/search";
    public static final String BROKE_DETAIL = "/broke/detail";
    public static final String BROKE_COMMENT = "/broke/comment";
    public static final String BROKE_SCOOP_PIC = "/broke/scoopPic";
    /**
     * BROKE_REWARD and BROKE_REWARD_2 hold the identical string "/broke/reward". Either constant
     * reaches whatever page is registered under that one path, and nothing at runtime tells them
     * apart.
     */
    public static final String BROKE_REWARD = "/broke/reward";
    public static final String BROKE_REWARD_2 = "/broke/reward";
    public static final String BROKE_SCOOP_VIDEO = "/broke/scoopVideo";
    public static final String BROKE_SCOOP_RADIO = "/broke/scoopRadio";
    public static final String BROKE_SCOOP_TOPIC = "/broke/scoopTopic";

    /**
     * The OTHER_ prefix does not decide the group. OTHER_PHOTO is in "common", and OTHER_VIDEO is
     * in "news", so it loads together with the NEWS_ routes above.
     */
    public static final String OTHER_PHOTO = "/common/photo";
    public static final String OTHER_VIDEO = "/news/video";

    /**
     * Player group. Its two paths share the "/player/video" start but are matched only as whole
     * strings.
     */
    public static final String PLAYER_VIDEO_ONLY_PROGRESS = "/player/videoOnlyProgress";
    public static final String PLAYER_VIDEO_EMPTY_CONTROL = "/player/videoEmptyControl";

    /**
     * User group, without the trailing s. It is kept apart from the "/users" block above by the
     * path itself.
     */
    public static final String USER_ACCOUNT = "/user/account";
    public static final String USER_ACCOUNT_VERITY = "/user/account_verity";
    public static final String USER_ACCOUNT_MODIFY = "/user/account_modify";
}
