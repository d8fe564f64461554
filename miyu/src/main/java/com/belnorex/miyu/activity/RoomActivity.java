/*
 * Shows the plain tab layout, with a title built from the tab_room format string and the "groupId"
 * extra. A launch without the extra shows 0 as the id.
 */
package com.belnorex.miyu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belnorex.miyu.R;

/**
 * The room screen that MCApplication.enterRoom opens: shows the room (extra groupId).
 */
public class RoomActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getString(R.string.tab_room, getIntent().getLongExtra("groupId", 0)));
    }
}
