/*
 * Stand-in for PictureSelector 2.x (the served builds need newer AndroidX): opens the system's
 * document picker for images or videos and reads the picked URIs back from the result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_MIME_TYPE = "com.luck.picture.lib.mimeType";
    static final String EXTRA_COMPRESS = "com.luck.picture.lib.compress";

    /** Settings of the last request, read back when its result is parsed. */
    static int lastMimeType;
    static boolean lastCompress;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * The picked files; empty when nothing was picked. Nothing is compressed here, so when the
     * request asked for compression the picked file also stands as its compressed copy.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            LocalMedia media = new LocalMedia(path, lastMimeType);
            if (lastCompress) {
                media.setCompressPath(path);
            }
            result.add(media);
        }
        return result;
    }

    void startForResult(Intent intent, int requestCode, int mimeType, boolean compress) {
        lastMimeType = mimeType;
        lastCompress = compress;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
