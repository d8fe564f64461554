/*
 * Screen with a single create action. The visible action text sends a ClientRoomCreate request
 * tied to this activity. onRoomCreated then takes the new group id, stores it on the session user,
 * toasts and closes the screen.
 */
package com.belnorex.miyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.R;
import com.belnorex.miyu.request.ClientRoomCreate;

/**
 * Creates the user's room at the server; the user's group id is then set and the screen closes.
 */
public class RoomCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.tab_create_room);
        TextView createTv = (TextView) findViewById(R.id.tv_plain_action);
        createTv.setText(R.string.tab_create_room);
        // The action view is hidden in the shared layout unless a screen makes it visible, as
        // here.
        createTv.setVisibility(View.VISIBLE);
        createTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClientRoomCreate(RoomCreateActivity.this).request();
            }
        });
    }

    public void onRoomCreated(long groupId) {
        // Needs a logged-in user in AppSession; after clear() getUser() returns null and this call
        // would throw.
        AppSession.getUser().setGroupId(groupId);
        showToast(getString(R.string.tab_room_created));
        finish();
    }
}
