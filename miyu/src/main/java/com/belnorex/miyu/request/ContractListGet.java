/*
 * Posts contract/list for the current user and stores the data JSON text under CONTRACT_LIST; a
 * failure only logs and keeps the earlier value.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.util.PropertiesUtil;

/**
 * Asks the server for the logged-in user's contract list. The answer is kept in PropertiesUtil (CONTRACT_LIST).
 */
public class ContractListGet extends BaseRequest {

    public ContractListGet(Context context) {
        super(context);
    }

    public void request() {
        // With no current user nothing is sent, and the stored list stays as it was.
        if (AppSession.getCurrentUser() != null) {
            post("contract/list", "userId", AppSession.getCurrentUser().getUserId());
        }
    }

    @Override
    protected void onSuccess(String dataJson) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.CONTRACT_LIST, dataJson);
    }
}
