/*
 * Glide bitmap transformation that crops to the requested size and then rounds the corners.
 * Equality, hash and disk key all depend only on the pixel radius, so Glide can reuse cached
 * results for equal transformations.
 */
package com.nlf.newbase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners by the given radius in dp
 * (0 gives square corners).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.nlf.newbase.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // dp to pixels, rounded to the nearest pixel: density 3 with 8 dp gives 24 px, and density
        // 1.5 with 5 dp gives 8 px.
        this.radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first gives a bitmap of exactly outWidth by outHeight, so the rounding applies
        // to the corners that are actually shown.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide's roundedCorners takes only a radius above 0
        return radius > 0 ? TransformationUtils.roundedCorners(pool, source, radius) : source;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their pixel radii match, even if built from different
        // contexts or dp values. This matches the hash and the disk key.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Radius 24 gives ID.hashCode() + 2400, so equal radii always hash alike.
        return ID.hashCode() + radius * 100;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key includes the radius, so results rounded differently are cached under different
        // keys.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
