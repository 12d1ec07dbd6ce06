package com.elledor.webtv.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CommonUtils' getters over AppConfigUtil and their documented failures on a missing or
 * wrongly typed value.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsConfigTest {
    private CommonUtils utils;
    private final AppConfigUtil config = AppConfigUtil.getInstance();

    @Before
    public void setUp() {
        utils = CommonUtils.getInstance();
    }

    @Test
    public void hasHistoryIsFalseUnlessTrueBoolean() {
        config.put("hasHistory", null);
        assertFalse(utils.hasHistory());
        config.put("hasHistory", "true");
        assertFalse(utils.hasHistory());
        config.put("hasHistory", true);
        assertTrue(utils.hasHistory());
    }

    @Test
    public void stringGettersTurnNullIntoText() {
        config.put("userName", null);
        assertEquals("null", utils.getUserName());
        config.put("minPlay", 0);
        assertEquals("0", utils.getMinPlay());
        utils.setAppConfig("nickName", "n");
        assertEquals("n", utils.getNickName());
    }

    @Test
    public void typedGetters() {
        config.put("bannerNum", 3);
        assertEquals(3, utils.getBannerNum());
        config.put("linkUrlShare", 1);
        assertEquals(1, utils.getLinkUrlShare());
        config.put("globalStyle", false);
        assertFalse(utils.isGlobalStyle());
        config.put("short_video_state", "1");
        assertEquals("1", utils.getShortVideoState());
    }

    @Test(expected = NumberFormatException.class)
    public void bannerNumNullThrows() {
        config.put("bannerNum", null);
        utils.getBannerNum();
    }

    @Test(expected = ClassCastException.class)
    public void linkUrlShareStringThrows() {
        config.put("linkUrlShare", "1");
        utils.getLinkUrlShare();
    }

    @Test(expected = NullPointerException.class)
    public void globalStyleNullThrows() {
        config.put("globalStyle", null);
        utils.isGlobalStyle();
    }

    @Test(expected = ClassCastException.class)
    public void shortVideoStateNonStringThrows() {
        config.put("short_video_state", 1);
        utils.getShortVideoState();
    }
}
