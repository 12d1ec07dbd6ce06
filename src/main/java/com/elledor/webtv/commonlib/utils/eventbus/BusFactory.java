package com.elledor.webtv.commonlib.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus. Events are the nested classes of {@link Event}.
 */
public class BusFactory {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
