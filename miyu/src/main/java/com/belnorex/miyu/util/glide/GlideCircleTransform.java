/*
 * One shared circle-crop transformation for round avatars. getInstance ignores its context and
 * always returns the same object.
 */
package com.belnorex.miyu.util.glide;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 圆形头像
 */
public class GlideCircleTransform extends CircleCrop {

    private static final GlideCircleTransform INSTANCE = new GlideCircleTransform();

    public static GlideCircleTransform getInstance(Context context) {
        return INSTANCE;
    }
}
