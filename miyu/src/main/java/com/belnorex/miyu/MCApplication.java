/*
 * Keeps the one Application object in a static field and starts the call manager when the process
 * starts. enterRoom asks the IM group manager to join a group. On success it broadcasts the
 * room-entered action and opens RoomActivity; on failure it toasts the server's description.
 */
package com.belnorex.miyu;

import android.app.Application;
import android.content.Intent;

import com.belnorex.miyu.activity.BaseActivity;
import com.belnorex.miyu.activity.RoomActivity;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;

/**
 * The application; other parts reach it as a Context through getInstance().
 */
public class MCApplication extends Application {

    private static MCApplication instance;

    public static MCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before CallManager.start, so code started from there can already use
        // getInstance().
        instance = this;
        com.belnorex.miyu.im.CallManager.getInstance().start(this);
    }

    /**
     * Joins the room's group at the IM server, then tells the app (the incoming-call screen closes
     * on ENTER_ROOM_SUCCES) and opens the room; a failed join shows its error.
     */
    public void enterRoom(final BaseActivity activity, final Long groupId, String extra) {
        TIMGroupManager.getInstance().applyJoinGroup(String.valueOf(groupId), extra, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                activity.showToast(desc);
            }

            @Override
            public void onSuccess() {
                // The broadcast goes out before the room screen starts, so listeners react first.
                sendBroadcast(new Intent("com.belnorex.miyu.ENTER_ROOM_SUCCES"));
                // The id is stored as a primitive long under "groupId", which RoomActivity reads
                // with a default of 0.
                activity.startActivity(new Intent(activity, RoomActivity.class).putExtra("groupId", groupId.longValue()));
            }
        });
    }
}
