/*
 * Converts the dp radius to pixels once, at construction, and hands that pixel radius to Glide's
 * TransformationUtils.roundedCorners for each bitmap, ignoring the target size. Equality, hash and
 * disk cache key are all built from the class name plus the same pixel radius, so instances with
 * equal pixel radii count as one transformation for Glide's caches.
 */
package com.cloud.im.ui.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by a radius given in dp.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int radius;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        // Rounded to the nearest pixel rather than truncated, e.g. 3 dp at density 2.625 is 7.875
        // and becomes 8 px, not 7.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundedCornersTransformation.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay in step with equals and hashCode: any other input to the result (a new field)
        // has to be added to this key too, or stale cached bitmaps are reused.
        messageDigest.update((RoundedCornersTransformation.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
