/*
 * Stand-in for AllenVersionChecker v2's DownloadBuilder (not served by Maven Central): holds the
 * mission's settings; executeMission shows the caller's version dialog. Nothing is downloaded: a
 * tap on the dialog's commit button shows the caller's download-failed dialog, and cancelling a
 * forced update calls the ForceUpdateListener.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    private final UIData versionBundle;
    private ForceUpdateListener forceUpdateListener;
    /**
     * The newest version code, the APK path, the notification, the downloading-dialog listener and
     * the silent flag are stored but never read in this stub, which downloads nothing; the library
     * uses them for its download.
     */
    private Integer newestVersionCode;
    private String downloadAPKPath;
    private NotificationBuilder notificationBuilder;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    private boolean silentDownload;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setNewestVersionCode(Integer newestVersionCode) {
        this.newestVersionCode = newestVersionCode;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        this.customDownloadFailedListener = listener;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public void executeMission(final Context context) {
        // With no custom version dialog this stub shows nothing, while the library shows its own
        // built-in update dialog instead.
        if (customVersionDialogListener == null) {
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        if (dialog == null) {
            return;
        }
        View commit = findById(context, dialog, "versionchecklib_version_dialog_commit");
        View cancel = findById(context, dialog, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                showDownloadFailed(context);
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> {
            if (forceUpdateListener != null) {
                forceUpdateListener.onShouldForceUpdate();
            }
        });
        AllenVersionChecker.getInstance().track(dialog);
        dialog.show();
    }

    private void showDownloadFailed(Context context) {
        if (customDownloadFailedListener == null) {
            return;
        }
        Dialog failed = customDownloadFailedListener.getCustomDownloadFailed(context, versionBundle);
        if (failed != null) {
            AllenVersionChecker.getInstance().track(failed);
            failed.show();
        }
    }

    private static View findById(Context context, Dialog dialog, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }
}
