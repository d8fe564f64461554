/*
 * Placeholder screen: it loads the shared plain tab layout and sets only the rank title, with no
 * list, request or handler behind it.
 */
package com.belnorex.miyu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belnorex.miyu.R;

/**
 * The rank screen (btn_rank of the home tab).
 */
public class NewRankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.tab_new_rank);
    }
}
