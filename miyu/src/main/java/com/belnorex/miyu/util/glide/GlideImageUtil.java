/*
 * Loads a URL into an ImageView with Glide. The same placeholder drawable is shown while loading
 * and on error, and the caller's bitmap transformation is applied.
 */
package com.belnorex.miyu.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageUtil {

    /** 加载图片（如头像），加载中和失败时显示 placeholder */
    public static void setPhotoFast(Context context, Transformation<Bitmap> transform, String url, ImageView view, int placeholder) {
        // 以 Drawable 传入占位图：按资源 id 加载时 Glide 会去找 appcompat
        Drawable placeholderDrawable = ContextCompat.getDrawable(context, placeholder);
        // Glide applies the transformation to the loaded image only, so a circle crop rounds the
        // photo while the placeholder is shown as drawn. with(context) ties the load to that
        // context's lifecycle.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderDrawable).error(placeholderDrawable).transform(transform))
                .into(view);
    }
}
