/*
 * Posts room/viewnum with an empty body and keeps the data JSON text unchanged under
 * ROOM_VIEW_NUM; a failed request leaves the earlier value.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.util.PropertiesUtil;

/**
 *  The answer is kept in PropertiesUtil (ROOM_VIEW_NUM).
 */
public class FindRoomByViewNum extends BaseRequest {

    public FindRoomByViewNum(Context context) {
        super(context);
    }

    public void request() {
        post("room/viewnum");
    }

    @Override
    protected void onSuccess(String dataJson) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.ROOM_VIEW_NUM, dataJson);
    }
}
