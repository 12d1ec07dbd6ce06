package com.elledor.webtv.basiclib.utils;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Text helpers used by the screens. */
public class StringUtils {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotBlank(String s) {
        return !isEmpty(s) && s.trim().length() > 0;
    }

    /** Counts from 10000 up become "1.2万"; smaller ones stay as they are. Unreadable text is returned unchanged. */
    public static String formatCount(String count) {
        try {
            return formatCount(Double.parseDouble(count));
        } catch (NumberFormatException | NullPointerException e) {
            return count == null ? "0" : count;
        }
    }

    public static String formatCount(double count) {
        if (count >= 10000) {
            return String.format(java.util.Locale.US, "%.1f万", count / 10000);
        }
        return String.valueOf((long) count);
    }

    public static String formatCount(int count) {
        return formatCount((double) count);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobilePhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** "13812345678" becomes "138****5678"; other text is returned unchanged. */
    public static String formatPhoneNum(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The src of every img tag in html, in order. */
    public static List<String> getImageUrls(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher m = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    /**
     * One part of a price for styled display: the integer part when integerPart is true, else the
     * fraction with its point (".50"; "" when there is none). "12.5" gives "12" and ".5".
     */
    public static String splitPrice(String price, boolean integerPart) {
        String p = price == null ? "" : price.trim();
        int dot = p.indexOf('.');
        if (integerPart) {
            return dot < 0 ? p : p.substring(0, dot);
        }
        return dot < 0 ? "" : p.substring(dot);
    }

    /** True when text holds anything but letters (Chinese included), digits and '_'. */
    public static boolean containsIllegalChars(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return true;
            }
        }
        return false;
    }

    /** The new shooting pages record with the camera2 API, so they need Android 5.0 or later. */
    public static boolean useNewShooter() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
