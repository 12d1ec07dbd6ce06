/*
 * Loads a properties file from the app's assets as UTF-8, so non-ASCII values read correctly, and
 * answers lookups with trimmed text that defaults to empty; getInt reads empty as 0.
 */
package com.elledor.webtv.app;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The channel's settings file shipped with the app (assets/channel.properties): site, server
 * addresses and SDK keys. A missing key reads as "".
 */
public class ChannelSettings {
    public static final String FILE = "channel.properties";

    private final Properties properties = new Properties();

    public static ChannelSettings load(Context context) {
        ChannelSettings settings = new ChannelSettings();
        // try-with-resources closes the asset stream whether loading succeeds or fails.
        try (InputStream in = context.getAssets().open(FILE)) {
            settings.properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A missing or unreadable file stops startup with IllegalStateException instead of
            // returning empty settings.
            throw new IllegalStateException("channel settings missing: assets/" + FILE, e);
        }
        return settings;
    }

    public String get(String key) {
        // Surrounding whitespace is removed, so a line like "key = value " yields "value".
        return properties.getProperty(key, "").trim();
    }

    public int getInt(String key) {
        String value = get(key);
        // Input is already trimmed, so " 42 " gives 42; other non-numeric text throws
        // NumberFormatException.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
