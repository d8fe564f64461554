/*
 * Posts the wanted online state with the session user's id. On success it reads the state the
 * server settled on and passes it to the screen; on failure it shows the server message.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.activity.MainActivity;
import com.google.gson.JsonParser;

/**
 * Sets the logged-in user's online state at the server: 1 online, 0 invisible. The state the
 * server answers reaches MainActivity.updateStateView.
 */
public class OnlineStateChange extends BaseRequest {

    public OnlineStateChange(Context context) {
        super(context);
    }

    public void request(int state) {
        // Needs a logged-in user, because getCurrentUser() is dereferenced here.
        post("online/change", "userId", AppSession.getCurrentUser().getUserId(), "state", state);
    }

    @Override
    protected void onSuccess(String dataJson) {
        // The answer must be a JSON object with an integer "state". The view gets this value, not
        // the one requested, and the cast needs the context to be a MainActivity.
        int state = JsonParser.parseString(dataJson).getAsJsonObject().get("state").getAsInt();
        ((MainActivity) context).updateStateView(state);
    }

    @Override
    protected void onFailure(int code, String msg) {
        ((MainActivity) context).showToast(msg);
    }
}
