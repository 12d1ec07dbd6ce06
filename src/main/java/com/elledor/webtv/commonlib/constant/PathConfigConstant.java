/*
 * Collects cache directory paths, fixed app values and a set of mutable static fields shared
 * across the app. The four cache paths call CommonUtils.getInstance().getCachePath() when this
 * class is first initialized. That call must already work at that moment, and its result stays
 * fixed for the rest of the process.
 */
package com.elledor.webtv.commonlib.constant;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class PathConfigConstant {

    //描述:  缓存目录
    public final static String VIDEO_DIR = CommonUtils.getInstance().getCachePath()+"/video";
    public final static String ADVERTISEMENT_DIR = CommonUtils.getInstance().getCachePath()+"/advertisement";
    public final static String PICTURE_DIR = CommonUtils.getInstance().getCachePath()+"/picture";
    public final static String APK_DIR = CommonUtils.getInstance().getCachePath()+"/apk";
    public final static String TOKEN_URL = "http://upload.example/upload/appGetToken.c";

    public final static String PLATFORM_ANDROID = "ANDROID";

    public final static String DEFAULT_VALUE = "1";

    //    描述:  版本号
    public final static int VERSION_CODE = 142;

    public final static String APK_FILE_NAME = "WebTV_YunShang.apk";

    //    描述:  Http Code 码
    public final static int HTTP_OK = 200;

    public final static String LOCAL_HOST_ADDRESS = "127.0.0.1";

    public final static String VOICE_PATH = "/voice";

    public final static String HSH_TAG = "hsh";


    /**
     * These fields are not final, so any class can reassign them. Both mode fields start from
     * DEFAULT_VALUE, which is "1".
     */
    public static String ACTIVE_MODE = DEFAULT_VALUE;
    public static String SELECTED_MODE = DEFAULT_VALUE;
    public static String CACHED_TEXT = "";
    public static int RETRY_COUNT = 0;
    public static int PROGRESS_COUNT = 0;
    public static String CURRENT_PATH = "";
    public static String CACHED_VALUE = "";
    public static boolean IS_UPDATING = false;



}
