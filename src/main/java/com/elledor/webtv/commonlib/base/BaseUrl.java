package com.elledor.webtv.commonlib.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.ChannelConfigService;

/**
 * Server addresses of this build, read from the channel configuration (ChannelConfigService,
 * ARouter path /app/config) when the class is first used; nothing is written in code. ARouter
 * must be initialized before then. Without a configuration the address is null.
 */
public class BaseUrl {
    public static final String BASE_URL = readBaseUrl();

    private static String readBaseUrl() {
        ChannelConfigService config = (ChannelConfigService) ARouter.getInstance().build("/app/config").navigation();
        return config == null ? null : config.getBaseUrl();
    }
}
