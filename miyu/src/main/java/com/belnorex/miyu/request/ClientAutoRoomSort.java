/*
 * Posts room/autosort with an empty body and stores the returned data JSON text unchanged under
 * ROOM_AUTO_SORT. A failure keeps the earlier value, since the inherited onFailure only logs.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.util.PropertiesUtil;

/**
 *  The answer is kept in PropertiesUtil (ROOM_AUTO_SORT).
 */
public class ClientAutoRoomSort extends BaseRequest {

    public ClientAutoRoomSort(Context context) {
        super(context);
    }

    public void request() {
        post("room/autosort");
    }

    @Override
    protected void onSuccess(String dataJson) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.ROOM_AUTO_SORT, dataJson);
    }
}
