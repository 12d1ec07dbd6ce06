/*
 * Runtime permission requests with one callback per request code. Each request asks only for the
 * permissions not yet held. If any remain, it parks its listener in a static map under
 * requestCode. The answer, forwarded by the screen, takes the listener out and calls it once. The
 * map is shared by every screen, so two requests still waiting for an answer need different codes.
 */
package com.elledor.webtv.basiclib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: requestPermissions asks for what is missing and calls the listener at
 * once when everything is granted; otherwise the screen passes its onRequestPermissionsResult
 * to requestPermissionsResult, which calls the listener.
 */
public class MPermissionUtils {
    /**
     * A new request with the same code replaces the listener that is still waiting.
     */
    private static final SparseArray<OnPermissionListener> LISTENERS = new SparseArray<>();

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> missing = missing(activity, permissions);
        // Nothing to ask, which includes an empty array: the listener runs at once, in this call,
        // and nothing is stored.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        LISTENERS.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, OnPermissionListener listener) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        List<String> missing = missing(fragment.requireContext(), permissions);
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        LISTENERS.put(requestCode, listener);
        // The answer comes back through the fragment's onRequestPermissionsResult, which
        // BaseFragment forwards here.
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /** Hands a permission answer to the listener waiting for requestCode (the base screens do it for every answer). */
    public static void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = LISTENERS.get(requestCode);
        // An answer whose code has no waiting listener is ignored.
        if (listener == null) {
            return;
        }
        // Removed before the call so a listener runs at most once per request.
        LISTENERS.remove(requestCode);
        // An empty result means the request was interrupted; it counts as denied.
        if (grantResults == null || grantResults.length == 0) {
            listener.onPermissionDenied();
            return;
        }
        // One denial is enough: results of granted then denied call onPermissionDenied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        listener.onPermissionGranted();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Explains that a permission is needed and offers the app's settings page. */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Opens this app's detail page in the system settings, where the user can
                    // grant permissions by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                })
                .show();
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        // Keeps the permissions in the order given.
        for (String p : permissions) {
            if (!hasPermission(context, p)) {
                missing.add(p);
            }
        }
        return missing;
    }
}
