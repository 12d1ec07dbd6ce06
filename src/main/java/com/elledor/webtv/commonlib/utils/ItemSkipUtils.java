/*
 * Routes a tap on a mixed-list row to its detail page through RouterManager. skip reads the row
 * type and uses topStyle instead for top rows. It then routes directly with an id bundle, hands
 * off to skipAdvert or skipUnion, or maps the style to a news type with newsTypeOf and builds the
 * news bundle. Each path passes the row's newsId, catalogId or url under the key the target page
 * reads. A style that matches no case and no news type opens nothing.
 */
package com.elledor.webtv.commonlib.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

/**
 * Opens the page of a row of the mixed news list, chosen by the row's list style (its type).
 */
public class ItemSkipUtils {

    /**
     * getInstance creates this on first use and then reuses it; the class keeps no per-call state.
     */
    private static ItemSkipUtils instance;

    public static ItemSkipUtils getInstance() {
        if (instance == null) {
            instance = new ItemSkipUtils();
        }
        return instance;
    }

    /**
     * Same as skip; view is the tapped row. A null bean (the list header) opens nothing.
     */
    public void skipWithView(GlobalNewsBean bean, Context context, View view) {
        skip(bean, context);
    }

    public void skip(GlobalNewsBean bean, Context context) {
        // A null row or type returns at once. This also keeps the string switch below from
        // throwing a NullPointerException.
        if (bean == null || bean.getType() == null) {
            return;
        }
        String type = bean.getType();
        // Top rows carry their list style in topStyle.
        if ("0".equals(type)) {
            // Example: type "0" with topStyle "13" routes as a union row. A missing topStyle
            // becomes "", which matches no case and no news type, so nothing opens.
            type = bean.getTopStyle() == null ? "" : bean.getTopStyle();
        }
        Bundle bundle = new Bundle();
        switch (type) {
            case "4":       //广告
                skipAdvert(bean, context);
                return;
            case "11":      //活动（顶部）
            case "12":
                // The original type separates top rows from union rows. A top row with style "11"
                // or "12" opens the activity detail with newsId as actId; a union row of type "11"
                // or "12" opens the special page.
                if ("0".equals(bean.getType())) {
                    bundle.putString("actId", bean.getNewsId());
                    RouterManager.navigate(context, bundle, "/act/newdetail");
                } else {
                    skipUnion(bean, context);
                }
                return;
            case "13":      //聚合
                skipUnion(bean, context);
                return;
            case "5":       //直播间
            case "14":      //图文直播
                bundle.putString("id", bean.getNewsId());
                RouterManager.navigate(context, bundle, "/live/teletextVideo");
                return;
            case "15":      //圈子
                bundle.putString("id", bean.getNewsId());
                RouterManager.navigate(context, bundle, "/circle/detail");
                return;
            case "16":      //圈子话题
                bundle.putString("id", bean.getNewsId());
                RouterManager.navigate(context, bundle, "/circle/topic");
                return;
            case "17":      //爆料板块
                bundle.putString("id", bean.getNewsId());
                RouterManager.navigate(context, bundle, "/broke/scoopTopic");
                return;
            case "18":      //爆料
                bundle.putString("id", bean.getNewsId());
                RouterManager.navigate(context, bundle, "/broke/detail");
                return;
            case "19":      //活动
                bundle.putString("actId", bean.getNewsId());
                RouterManager.navigate(context, bundle, "/act/newdetail");
                return;
            default:
                // Example: list style "9" maps to news type "3", so the bundle also gets liveType
                // from livetype. Style "8" maps to "4" and adds the title, and style "2" keeps "2"
                // and adds catalogId as section.
                String newsType = newsTypeOf(type);
                if (newsType != null) {
                    Bundle newsBundle = RouterManager.getNewsBundle(newsType, bean.getNewsId(), bean.getUrl());
                    if ("2".equals(newsType)) {
                        newsBundle.putString("section", bean.getCatalogId());
                    }
                    if ("3".equals(newsType)) {
                        newsBundle.putString("liveType", bean.getLivetype());
                    }
                    if ("4".equals(newsType)) {
                        newsBundle.putString("title", bean.getTitle());
                    }
                    RouterManager.navigate(context, newsBundle, RouterManager.getNewsRoute(newsType));
                }
        }
    }

    /**
     * News type of a list style: 1 article, 2 pictures, 9 live text, 8 web article, 3 video,
     * 10 catch news. Other styles are not news.
     */
    private static String newsTypeOf(String listStyle) {
        // Styles "1" and "2" keep their own value. Every style not listed, including "", gives
        // null.
        switch (listStyle) {
            case "1":
            case "2":
                return listStyle;
            case "9":
                return "3";
            case "8":
                return "4";
            case "3":
                return "5";
            case "10":
                return "101";
            default:
                return null;
        }
    }

    /**
     * An advert row holds its link in url, the link type in livetype, the link id in catalogId,
     * the content type in origin and the catalog in publishDate. With a link the web page opens.
     */
    private void skipAdvert(GlobalNewsBean bean, Context context) {
        Bundle bundle = new Bundle();
        // A non-empty url takes precedence over every link type. A share flag of "0" turns sharing
        // off; any other value leaves the page's default.
        if (StringUtils.isNotEmpty(bean.getUrl())) {
            bundle.putString("title", bean.getTitle());
            bundle.putString("id", bean.getNewsId());
            bundle.putString("url", bean.getUrl());
            bundle.putBoolean("hasJS", true);
            if ("0".equals(bean.getIsShare())) {
                bundle.putBoolean("hasShare", false);
            }
            RouterManager.navigate(context, bundle, "/adv/advDetail");
            return;
        }
        // A null link type becomes "" so the switch cannot throw. "" and any unlisted link type
        // open nothing.
        String linkType = bean.getLivetype() == null ? "" : bean.getLivetype();
        switch (linkType) {
            case "1":
                bundle.putString("id", bean.getCatalogId());
                RouterManager.navigate(context, bundle, "/live/teletextVideo");
                break;
            case "2":
                bundle.putString("id", bean.getCatalogId());
                RouterManager.navigate(context, bundle, "/broke/detail");
                break;
            case "3":
                String contentType = bean.getOrigin();
                // Only content types 1, 2, 5 and 101 open a news page, with catalogId as the id
                // and no url. Type "2" also takes its section from publishDate.
                if ("1".equals(contentType) || "2".equals(contentType) || "5".equals(contentType)
                        || "101".equals(contentType)) {
                    Bundle newsBundle = RouterManager.getNewsBundle(contentType, bean.getCatalogId(), null);
                    if ("2".equals(contentType)) {
                        newsBundle.putString("section", bean.getPublishDate());
                    }
                    RouterManager.navigate(context, newsBundle, RouterManager.getNewsRoute(contentType));
                }
                break;
            case "4":
                bundle.putString("actId", bean.getCatalogId());
                RouterManager.navigate(context, bundle, "/act/newdetail");
                break;
            default:
                break;
        }
    }

    /**
     * Union rows open the special page of their catalog (id in catalogId).
     */
    private void skipUnion(GlobalNewsBean bean, Context context) {
        Bundle bundle = new Bundle();
        // The special page gets the catalog id, not the newsId, along with the row's title and
        // cover.
        bundle.putString("id", bean.getCatalogId());
        bundle.putString("title", bean.getTitle());
        bundle.putString("cover", bean.getCover());
        RouterManager.navigate(context, bundle, "/news/detailSpecial");
    }
}
