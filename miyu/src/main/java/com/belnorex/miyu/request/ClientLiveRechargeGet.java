/*
 * Posts live/recharge for a user id, stores the raw data text under LIVE_RECHARGE and passes the
 * state field of the data to MainActivity.updateStateView.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.activity.MainActivity;
import com.belnorex.miyu.util.PropertiesUtil;
import com.google.gson.JsonParser;

/**
 * Asks the server for a user's live settings ({userId, state}: the online state). The answer is
 * kept in PropertiesUtil (LIVE_RECHARGE) and its state reaches MainActivity.updateStateView.
 */
public class ClientLiveRechargeGet extends BaseRequest {

    public ClientLiveRechargeGet(Context context) {
        super(context);
    }

    public void request(long userId) {
        post("live/recharge", "userId", userId);
    }

    @Override
    protected void onSuccess(String dataJson) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.LIVE_RECHARGE, dataJson);
        // Reads state as an int from the data object. The context given to the constructor must be
        // a MainActivity, because the next line casts it.
        int state = JsonParser.parseString(dataJson).getAsJsonObject().get("state").getAsInt();
        ((MainActivity) context).updateStateView(state);
    }
}
