/*
 * Placeholder screen: it loads the shared plain tab layout and sets only the search title, with no
 * input or results behind it.
 */
package com.belnorex.miyu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belnorex.miyu.R;

/**
 * The search screen (btn_search of the square tab).
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.tab_search);
    }
}
