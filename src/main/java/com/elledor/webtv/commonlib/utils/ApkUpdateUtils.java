/*
 * Runs an in-app APK update with the AllenVersionChecker library. checkUpdate turns a server
 * VersionBean.DataBean into UIData. It then wires in custom dialogs for the version prompt, the
 * download progress and a failed download, along with a notification and a download folder, and
 * starts the mission. One instance is kept per process. It holds the Context from its first
 * getInstance call and the last force-upgrade flag that the library asked for.
 */
package com.elledor.webtv.commonlib.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.elledor.webtv.basiclib.utils.dialog.CustomDialog;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.VersionBean;

import java.util.Objects;

public class ApkUpdateUtils {
    private final Context context;
    /**
     * This is set only when the library invokes onShouldForceUpdate, so it stays 0 until then.
     * Callers read it through getForceUpgrade.
     */
    private int forceUpgrade;


    /**
     * The lint warning is suppressed because the static singleton holds a Context. Whatever
     * Context is first passed to getInstance stays referenced by this field.
     */
    @SuppressLint("StaticFieldLeak")
    private static ApkUpdateUtils instance;

    private ApkUpdateUtils(Context context) {
        this.context = context;
    }

    private UIData buildUIData(VersionBean.DataBean dataBean) {
        UIData uiData = UIData.create();
        uiData.setTitle(dataBean.getName());
        uiData.setDownloadUrl(dataBean.getUrl());
        uiData.setContent(dataBean.getDetail());
        // The version name travels in the bundle under the key "version".
        // createVersionDialogListener reads it back with an empty-string default.
        uiData.getVersionBundle().putString("version", dataBean.getVersionName());
        return uiData;
    }

    private CustomVersionDialogListener createVersionDialogListener() {
        // The library calls this to build the update prompt. The lambda's context parameter
        // shadows the field, so the dialog is built on the Context the library supplies.
        return (context, versionBundle) -> {
            String versionName = versionBundle.getVersionBundle().getString("version", "");
            Dialog dialog = new CustomDialog(context, R.style.BaseDialog, R.layout.dialog_custom_layout);
            TextView dialog_title = dialog.findViewById(R.id.dialog_title);
            TextView dialog_message = dialog.findViewById(R.id.dialog_message);
            TextView tv_version = dialog.findViewById(R.id.version_name);
            tv_version.setText(versionName);
            dialog_title.setText(versionBundle.getTitle());
            dialog_message.setText(versionBundle.getContent());
            // This makes the message view scroll, so long release notes stay readable inside the
            // dialog.
            dialog_message.setMovementMethod(new ScrollingMovementMethod());

            return dialog;
        };
    }


    private CustomDownloadFailedListener createDownloadFailedListener() {
        return (context, version) -> {
            // Only the layout is supplied. No views are filled in, and the version argument is not
            // read.
            Dialog dialog = new CustomDialog(context, R.style.BaseDialog, R.layout.dialog_download_failed_layout);
            return dialog;
        };
    }

    private CustomDownloadingDialogListener createDownloadingDialogListener() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                Dialog dialog = new CustomDialog(context, R.style.BaseDialog, R.layout.dialog_download_layout);
                return dialog;
            }

            @Override
            @SuppressLint("StringFormatInvalid")
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progresBar = dialog.findViewById(R.id.progress_bar);
                progresBar.setProgress(progress);
                tvProgress.setText(context.getResources().getString(R.string.version_progress, progress));
                dialog.setCanceledOnTouchOutside(false);
            }
        };
    }

    private NotificationBuilder buildNotification(VersionBean.DataBean dataBean) {
        // The notification rings and uses the launcher icon, with the app name as its title and
        // the release name as its text.
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setContentTitle(CommonUtils.getInstance().getAppName())
                .setContentText(dataBean.getName());
    }

    /**
     * The singleton is created lazily. The first caller's Context is kept, and the Context passed
     * on any later call is ignored.
     */
    public static ApkUpdateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ApkUpdateUtils(context);
        }
        return instance;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    /**
     * Each call builds a fresh download request from bean and executes it on the stored Context.
     */
    public void checkUpdate(VersionBean.DataBean bean) {
        DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(buildUIData(bean));
        builder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                // The flag is copied from bean only at this point. A value of 1 with an
                // AppCompatActivity context switches to silent download and finishes that
                // activity. Any other value, or a non-activity context, leaves the flow unchanged.
                forceUpgrade = bean.getIsForceUpgrade();
                if (forceUpgrade == 1 && context instanceof AppCompatActivity) {
                    builder.setSilentDownload(true);
                    ((AppCompatActivity) context).finish();
                }
            }
        });
        builder.setNewestVersionCode(bean.getCode());

        // download target directory
        String path = Objects.requireNonNull(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath();
        if (!TextUtils.isEmpty(path)) {
            builder.setDownloadAPKPath(path);
        }
        builder.setNotificationBuilder(buildNotification(bean));
        // executeMission(context) comes last, so every setting above is in place when it runs.
        builder.setCustomVersionDialogListener(createVersionDialogListener())
                .setCustomDownloadingDialogListener(createDownloadingDialogListener()).setCustomDownloadFailedListener(createDownloadFailedListener())
                .executeMission(context);
    }
}
