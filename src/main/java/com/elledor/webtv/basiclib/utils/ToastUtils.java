package com.elledor.webtv.basiclib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /** Toast types the screens pass: an error stays longer, a plain message shows briefly. */
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_NORMAL = 4;

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String message, int type) {
        if (context != null) {
            Toast.makeText(context, message, type == TYPE_ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
