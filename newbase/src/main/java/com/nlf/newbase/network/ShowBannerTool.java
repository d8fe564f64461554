/*
 * Renders a horizontal row of banner images into a container and wires each image to open its
 * banner's target through an ACTION_VIEW intent. Images load asynchronously through Glide, whose
 * requests are tied to the activity's lifecycle.
 */
package com.nlf.newbase.network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nlf.newbase.R;
import com.nlf.newbase.entity.BannerEntity;

import java.util.ArrayList;

public class ShowBannerTool {

    /**
     * Shows the banners side by side in frameLayout, each image with a plain placeholder until it loads. A tap
     * opens the banner's target: jumpType 1 its browser url, jumpType 2 its apk url, the latter only when
     * storagePermission allows the download.
     */
    public static void showBanner(Activity activity, FrameLayout frameLayout, boolean storagePermission,
                                  ArrayList<BannerEntity> banners) {
        LinearLayout row = new LinearLayout(activity);
        // Every banner becomes an equal-width column (width 0, weight 1), so three banners each
        // take a third of the row.
        for (BannerEntity banner : banners) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(banner.getImageUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder)).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any other jumpType, or jumpType 2 without storagePermission, leaves url null
                    // and the tap does nothing. storagePermission is captured when showBanner
                    // runs, so a later grant only counts after another call.
                    String url = banner.getJumpType() == 1 ? banner.getJumpBrowserUrl()
                            : banner.getJumpType() == 2 && storagePermission ? banner.getJumpApkUrl() : null;
                    if (url != null) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            });
            row.addView(image, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Clearing first makes a repeated call replace the previous row instead of stacking rows.
        frameLayout.removeAllViews();
        // The row height is 100 dp converted to pixels, for example 300 px at density 3. An empty
        // list still adds an empty strip of that height.
        frameLayout.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (100 * activity.getResources().getDisplayMetrics().density)));
    }
}
