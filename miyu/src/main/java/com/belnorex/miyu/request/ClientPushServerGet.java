/*
 * Posts push/server with an empty body and saves the answer's data JSON text as it is under
 * PUSH_SERVER; on failure nothing is stored and the earlier value stays.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.util.PropertiesUtil;

/**
 *  The answer is kept in PropertiesUtil (PUSH_SERVER).
 */
public class ClientPushServerGet extends BaseRequest {

    public ClientPushServerGet(Context context) {
        super(context);
    }

    public void request() {
        post("push/server");
    }

    @Override
    protected void onSuccess(String dataJson) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.PUSH_SERVER, dataJson);
    }
}
