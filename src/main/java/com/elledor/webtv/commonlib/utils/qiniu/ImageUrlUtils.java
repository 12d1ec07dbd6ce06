package com.elledor.webtv.commonlib.utils.qiniu;

import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

/**
 * Turns the image keys that the server sends into loadable URLs. A full http(s) address is kept;
 * a bare key is put after the image host stored under "imageHost" in AppConfigUtil, when set.
 */
public class ImageUrlUtils {
    private static final ImageUrlUtils instance = new ImageUrlUtils();

    public static ImageUrlUtils getInstance() {
        return instance;
    }

    public String getImageUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        Object host = AppConfigUtil.getInstance().get("imageHost");
        if (host == null || host.toString().isEmpty()) {
            return url;
        }
        String h = host.toString();
        return h.endsWith("/") || url.startsWith("/") ? h + url : h + "/" + url;
    }
}
