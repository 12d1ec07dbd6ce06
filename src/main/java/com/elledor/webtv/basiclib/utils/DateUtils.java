package com.elledor.webtv.basiclib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text from the server ("yyyy-MM-dd HH:mm:ss" or a millisecond number). */
public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss"};

    /** Parses server date text; null when it cannot be read. */
    public static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        if (t.matches("\\d{10,13}")) {
            long v = Long.parseLong(t);
            return new Date(t.length() == 10 ? v * 1000 : v);
        }
        for (String p : PATTERNS) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(t);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** "yyyy-MM-dd"; unreadable text is returned unchanged. */
    public static String formatDate(String text) {
        Date d = parse(text);
        return d == null ? text : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** "刚刚", "n分钟前", "n小时前", "n天前" up to 30 days, then the date. */
    public static String formatTime(String text) {
        Date d = parse(text);
        if (d == null) {
            return text;
        }
        long diff = (System.currentTimeMillis() - d.getTime()) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400L * 30) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** True when the date is still ahead (an unreadable date counts as not expired). */
    public static boolean isNotExpired(String text) {
        Date d = parse(text);
        return d == null || d.getTime() > System.currentTimeMillis();
    }

    /** Milliseconds from now to the date, 0 when past or unreadable. */
    public static long getRemainingTime(String text) {
        Date d = parse(text);
        return d == null ? 0 : Math.max(0, d.getTime() - System.currentTimeMillis());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the form the server uses. */
    public static String getCurrentTime() {
        return formatDateTime(new Date());
    }

    /** date as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * One two-digit field of the time left until the date: 1 days, 2 hours, 3 minutes, 4 seconds
     * ("00" when past or unreadable; days may pass two digits).
     */
    public static String formatCountDown(String text, int field) {
        long s = getRemainingTime(text) / 1000;
        long value;
        switch (field) {
            case 1:
                value = s / 86400;
                break;
            case 2:
                value = s % 86400 / 3600;
                break;
            case 3:
                value = s % 3600 / 60;
                break;
            default:
                value = s % 60;
                break;
        }
        return String.format(Locale.US, "%02d", value);
    }
}
