package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * Small video news list; NewsDetail is one small video.
 */
public class CatchSmallBean implements Serializable {

    public static class NewsDetail implements Serializable {
    }
}
