package com.elledor.webtv.commonlib.utils.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.elledor.webtv.basiclib.utils.StringUtils;

/**
 * Shares a piece of content as text through the system share sheet, aimed at the app of the
 * chosen platform. The share SDK is not part of this build, so nothing reports back whether the
 * share went through.
 */
public class ShareUtils {
    public static final String PLATFORM_WEIXIN = "WeiXin";
    public static final String PLATFORM_CIRCLE = "Circle";
    public static final String PLATFORM_QQ = "QQ";

    private static ShareUtils instance;

    public static ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    /**
     * platform is "WeiXin" or "Circle" (WeChat), "QQ", or anything else for the plain share sheet.
     * id and type name the shared content (type is the content kind the server numbers); the text
     * is the title followed by the content. imageUrl is not sent with plain text.
     */
    public void share(String platform, String id, int type, String content, String title, String imageUrl,
                      Activity activity) {
        StringBuilder text = new StringBuilder();
        if (StringUtils.isNotEmpty(title)) {
            text.append(title);
        }
        if (StringUtils.isNotEmpty(content)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(content);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        String packageName = packageOf(platform);
        if (packageName != null) {
            intent.setPackage(packageName);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        }
    }

    private static String packageOf(String platform) {
        if (PLATFORM_WEIXIN.equals(platform) || PLATFORM_CIRCLE.equals(platform)) {
            return "com.tencent.mm";
        }
        if (PLATFORM_QQ.equals(platform)) {
            return "com.tencent.mobileqq";
        }
        return null;
    }
}
