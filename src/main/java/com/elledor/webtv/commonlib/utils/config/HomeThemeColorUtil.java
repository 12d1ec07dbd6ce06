package com.elledor.webtv.commonlib.utils.config;

import android.graphics.Color;

/**
 * Tab text colours of the home theme. The selected colour is the configured "appColor" (a colour
 * string such as "#E53935") when set and valid; otherwise the defaults.
 */
public class HomeThemeColorUtil {
    private static final int DEFAULT_SELECT = Color.parseColor("#E53935");
    private static final int DEFAULT_UNSELECT = Color.parseColor("#333333");

    public static int getSelectColor() {
        Object color = AppConfigUtil.getInstance().get("appColor");
        if (color != null && !color.toString().isEmpty()) {
            try {
                return Color.parseColor(color.toString());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return DEFAULT_SELECT;
    }

    public static int getUnselectColor() {
        return DEFAULT_UNSELECT;
    }
}
