/*
 * Tells the server a call ended for the given user and call record. On success it forgets the
 * session's current call when that call is the one just ended.
 */
package com.belnorex.miyu.task.call;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.request.BaseRequest;

/**
 * 放弃通话：告诉服务器通话结束
 */
public class RejectCallTask extends BaseRequest {

    private long chatLogId;

    public RejectCallTask(Context context) {
        super(context);
    }

    public void request(long userId, long chatLogId) {
        // Kept so onSuccess can tell whether the answered reject still concerns the session's
        // current call.
        this.chatLogId = chatLogId;
        post("call/reject", "userId", userId, "chatLogId", chatLogId);
    }

    @Override
    protected void onSuccess(String dataJson) {
        // Only a matching chatLogId clears currentCall. If a newer call became current while this
        // request was running, it survives.
        if (AppSession.currentCall != null && AppSession.currentCall.getChatLogId() == chatLogId) {
            AppSession.currentCall = null;
        }
    }
}
