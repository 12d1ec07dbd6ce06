/*
 * Checks how RouterManager turns a news type code, given as a string, into a route path and into
 * the Bundle of arguments that route is opened with.
 */
package com.elledor.webtv.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.elledor.webtv.commonlib.constant.ARouterPathConstant;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The route and arguments RouterManager picks from a news or push type.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRouterTest {

    @Test
    public void routeByNewsType() {
        // Codes 1 to 5 and 101 each map to a route of their own.
        assertEquals(ARouterPathConstant.NEWS_NORMAL, RouterManager.getNewsRoute("1"));
        assertEquals(ARouterPathConstant.NEWS_PICTURE, RouterManager.getNewsRoute("2"));
        assertEquals(ARouterPathConstant.NEWS_LIVE, RouterManager.getNewsRoute("3"));
        assertEquals(ARouterPathConstant.ADV_ADV_DETAIL, RouterManager.getNewsRoute("4"));
        assertEquals(ARouterPathConstant.OTHER_VIDEO, RouterManager.getNewsRoute("5"));
        assertEquals(ARouterPathConstant.NEWS_CATCH, RouterManager.getNewsRoute("101"));
        // Unknown or missing types open as an article.
        assertEquals(ARouterPathConstant.NEWS_NORMAL, RouterManager.getNewsRoute("99"));
        assertEquals(ARouterPathConstant.NEWS_NORMAL, RouterManager.getNewsRoute(null));
    }

    @Test
    public void argumentsByNewsType() {
        // Live news (type 3) carries its id as "newsId" and has no "id"; an advert (type 4)
        // carries "id" and the url; an article (type 1) carries "id" only, so its url is null.
        Bundle live = RouterManager.getNewsBundle("3", "7", "u");
        assertEquals("7", live.getString("newsId"));
        assertFalse(live.containsKey("id"));
        Bundle adv = RouterManager.getNewsBundle("4", "8", "http://x/");
        assertEquals("8", adv.getString("id"));
        assertEquals("http://x/", adv.getString("url"));
        Bundle normal = RouterManager.getNewsBundle("1", "9", "u");
        assertEquals("9", normal.getString("id"));
        assertNull(normal.getString("url"));
    }
}
