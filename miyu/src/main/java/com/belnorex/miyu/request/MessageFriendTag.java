/*
 * Posts message/friendtag for the current user and saves the data JSON text under FRIEND_TAG; on
 * failure the earlier value stays.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.util.PropertiesUtil;

/**
 * Asks the server for the tags of the logged-in user's friends. The answer is kept in PropertiesUtil (FRIEND_TAG).
 */
public class MessageFriendTag extends BaseRequest {

    public MessageFriendTag(Context context) {
        super(context);
    }

    public void request() {
        // Skipped when no user is logged in, which leaves any stored tags untouched.
        if (AppSession.getCurrentUser() != null) {
            post("message/friendtag", "userId", AppSession.getCurrentUser().getUserId());
        }
    }

    @Override
    protected void onSuccess(String dataJson) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.FRIEND_TAG, dataJson);
    }
}
