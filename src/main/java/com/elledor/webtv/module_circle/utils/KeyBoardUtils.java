/*
 * Small static helpers for the circle input screens: they show and hide the soft keyboard, test
 * whether a touch fell outside an EditText, and inspect HTML comment content. isBlankContent
 * combines the two HTML helpers: it pulls out image URLs and strips tags and whitespace, and it
 * treats content as blank only when both results are empty. None of the methods keep state between
 * calls.
 */
package com.elledor.webtv.module_circle.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyBoardUtils {

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(EditText editText, Context currentActivity) {
        // A null context makes this a silent no-op, but editText must still be non-null.
        if (currentActivity != null) {
            InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText editText, Context currentActivity) {
        InputMethodManager inputManager = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY, so the toggle
        // forces the keyboard open. Unlike hideKeyboard, this method does not check the context
        // for null.
        inputManager.showSoftInput(editText, 2);
        inputManager.toggleSoftInput(2, 1);
    }

    /**
     * 是否点击在输入框外
     */
    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v == null) {
            return false;
        }
        // Only EditText views are tested; any other view counts as "not outside" and returns
        // false.
        if (v instanceof EditText) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // The bounds test is strict, so a touch exactly on an edge counts as outside. For
            // example, with left 100 and width 200, x = 100 returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取图片的url
     */
    public static ArrayList<String> extractImageSrcs(String htmlInput) {
        ArrayList<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(htmlInput)) {
            return result;
        }
        String img;
        String pics;
        // 图片链接地址
        String p_src = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";

        Matcher m_image = Pattern.compile(p_src, Pattern.CASE_INSENSITIVE)
                .matcher(htmlInput);
        // 循环遍历获取html中的图片链接地址
        while (m_image.find()) {
            img = m_image.group(1);
            if (img == null || img.trim().length() == 0) {
                // For unquoted input, only the first whitespace-separated token is kept. For
                // example, <img src=a.png alt=x> gives "a.png alt=x" in group 2, and this line
                // reduces it to "a.png".
                pics = m_image.group(2).split("\\s+")[0];
            } else {
                pics = m_image.group(2);
            }
            result.add(pics);
        }
        return result;
    }

    /**
     * 去下HTML的标签
     */
    public static String stripHtml(String htmlStr) {
        String result = "";
        if(TextUtils.isEmpty(htmlStr)){
            return "";
        }
        // 去除空白字符
        result = htmlStr.replaceAll("\\s*|\t|\r|\n", "");
        // 去除HTML的标签
        result = result.replaceAll("<[^>]*>", "");
        // Only &nbsp; is removed; other HTML entities stay in the text.
        result = result.replace("&nbsp;", "");
        return result;
    }

    /**
     * 判断文本是不是空的（文本和图片）
     */
    public static boolean isBlankContent(String comment) {

        ArrayList<String> urlList = KeyBoardUtils.extractImageSrcs(comment);
        String txtStr = KeyBoardUtils.stripHtml(comment);

        // Null or empty input counts as blank. "<p>&nbsp;</p>" is blank, while "<img src='x.png'>"
        // is not, because it yields one URL.
        return TextUtils.isEmpty(txtStr) && urlList.size() == 0;
    }
}
