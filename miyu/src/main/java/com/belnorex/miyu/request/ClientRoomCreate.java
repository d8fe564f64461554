/*
 * Posts room/create for the session user. The room's group id is parsed from the data text as a
 * long and passed to RoomCreateActivity.onRoomCreated. On any failure, the server's message or the
 * network message is shown as a toast.
 */
package com.belnorex.miyu.request;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.activity.RoomCreateActivity;

/**
 * Creates the logged-in user's room; the answer is the room's group id.
 */
public class ClientRoomCreate extends BaseRequest {

    private final RoomCreateActivity activity;

    public ClientRoomCreate(RoomCreateActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void request() {
        post("room/create", "userId", AppSession.getUser().getUserId());
    }

    @Override
    protected void onSuccess(String dataJson) {
        // data must be a bare number, such as 12345.
        activity.onRoomCreated(Long.parseLong(dataJson));
    }

    @Override
    protected void onFailure(int code, String msg) {
        activity.showToast(msg);
    }
}
