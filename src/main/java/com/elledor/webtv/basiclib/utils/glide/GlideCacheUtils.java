/*
 * A single shared instance reports and clears Glide's caches. getCacheSize sums every file under
 * Glide's photo cache directory recursively and scales the total by 1024 per unit.
 */
package com.elledor.webtv.basiclib.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/** Size and clearing of Glide's disk cache. */
public class GlideCacheUtils {
    private static final GlideCacheUtils INSTANCE = new GlideCacheUtils();

    public static GlideCacheUtils getInstance() {
        return INSTANCE;
    }

    /** Such as "0.0B", "12.5KB", "3.2MB". */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // No directory gives 0 bytes, shown as "0.0B".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /** Clears memory (on the main thread) and disk caches (on a background thread). */
    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory, which is counted as 0.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    static String formatSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Example: 1536 bytes becomes 1.5 and then "1.5KB"; scaling stops at GB however large the
        // total is.
        while (bytes >= 1024 && i < units.length - 1) {
            bytes /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", bytes, units[i]);
    }
}
