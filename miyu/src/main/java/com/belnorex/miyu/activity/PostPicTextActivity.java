/*
 * Fills the shared plain layout with the post title and decodes the image file named by the "path"
 * extra into the image view. For an unreadable or missing file BitmapFactory returns null, which
 * leaves the image empty instead of failing.
 */
package com.belnorex.miyu.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.miyu.R;

/**
 * Posting a picture: shows the picture at extra path (an image file chosen in the dynamic tab).
 */
public class PostPicTextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.tab_post_pic);
        ((ImageView) findViewById(R.id.iv_plain_pic))
                .setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
