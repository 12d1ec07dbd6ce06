package com.elledor.webtv.basiclib.utils.glide;

import com.bumptech.glide.request.RequestOptions;

public class GlideOptionsUtils {
    private static final GlideOptionsUtils INSTANCE = new GlideOptionsUtils();

    public static GlideOptionsUtils getInstance() {
        return INSTANCE;
    }

    /** Centre-cropped, with placeholder while loading and error image on failure. */
    public RequestOptions getOptions(int placeholder, int error) {
        return new RequestOptions().centerCrop().placeholder(placeholder).error(error);
    }
}
