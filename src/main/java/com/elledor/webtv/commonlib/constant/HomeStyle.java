package com.elledor.webtv.commonlib.constant;

/**
 * Home page styles that a module page is drawn in.
 */
public class HomeStyle {
    public static final String QIXIA = "qixia";
}
