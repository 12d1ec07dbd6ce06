package com.elledor.webtv.basiclib.utils.network.cache.model;

/** How answers are cached. The app only uses NO_CACHE: every request goes to the network. */
public enum CacheMode {
    NO_CACHE,
    DEFAULT
}
