package com.elledor.webtv.commonlib.utils.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.constant.ARouterPathConstant;
import com.elledor.webtv.commonlib.entity.PushParametersBean;

/**
 * Opens pages through ARouter by path, and picks the detail page of a news item from its type.
 */
public class RouterManager {

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigate(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * Starts from the given context (an activity keeps the new page in its task).
     */
    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigate(Context context, Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    public static void navigateWithAnim(String path, Bundle bundle, int enterAnim, int exitAnim) {
        ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim).navigation();
    }

    /**
     * Opens the login page; type tells it where the request came from.
     */
    public static void navigateToLogin(Context context, int type) {
        ARouter.getInstance().build(ARouterPathConstant.USERS_LOGIN).withInt("type", type).navigation(context);
    }

    /**
     * Detail page of a news item by its type: 1 article, 2 pictures, 3 live text, 4 advert (web
     * page), 5 video, 101 catch news. Any other type opens as an article.
     */
    public static String getNewsRoute(String type) {
        if (type == null) {
            return ARouterPathConstant.NEWS_NORMAL;
        }
        switch (type) {
            case "2":
                return ARouterPathConstant.NEWS_PICTURE;
            case "3":
                return ARouterPathConstant.NEWS_LIVE;
            case "4":
                return ARouterPathConstant.ADV_ADV_DETAIL;
            case "5":
                return ARouterPathConstant.OTHER_VIDEO;
            case "101":
                return ARouterPathConstant.NEWS_CATCH;
            default:
                return ARouterPathConstant.NEWS_NORMAL;
        }
    }

    /**
     * The arguments the page of getNewsRoute(type) reads: the live page takes the id as "newsId",
     * the others as "id"; the advert page also gets its url.
     */
    public static Bundle getNewsBundle(String type, String id, String url) {
        Bundle bundle = new Bundle();
        if ("3".equals(type)) {
            bundle.putString("newsId", id);
        } else {
            bundle.putString("id", id);
        }
        if ("4".equals(type)) {
            bundle.putString("url", url);
        }
        return bundle;
    }

    /**
     * Opens the news that a push message points at, chosen by the push's news type.
     */
    public static void navigatePush(PushParametersBean parameters, Context context) {
        String type = parameters.getType();
        navigate(context, getNewsBundle(type, parameters.getNewID(), parameters.getUrl()), getNewsRoute(type));
    }
}
