/*
 * Applies a Glide bitmap transformation that rounds a loaded image's corners. The radius is
 * converted from dp to pixels once, in the constructor. Glide calls transform to draw the rounded
 * bitmap, using its bitmap pool. It calls updateDiskCacheKey, equals and hashCode to tell
 * transformations apart, so two instances with the same pixel radius share cached results.
 */
package com.elledor.webtv.basiclib.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds image corners by a radius in dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Multiplies dp by the screen density, truncates, and floors the result at 1. For example,
        // 4 dp at density 2.75 gives 11 px, and 0 dp still gives 1.
        radius = Math.max(1, (int) (dp * Resources.getSystem().getDisplayMetrics().density));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the bitmap keeps its own size and only its
        // corners change.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The pixel radius is part of the key, so a result cached for one radius is not reused for
        // another.
        messageDigest.update(("GlideRoundTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the radius, matching the disk cache key and hashCode.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * radius + 7;
    }
}
