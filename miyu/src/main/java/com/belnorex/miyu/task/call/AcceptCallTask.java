/*
 * Tells the server the session user accepts a call record. The answer is parsed into a P2PModel,
 * and its group id is the room the application enters from the calling activity.
 */
package com.belnorex.miyu.task.call;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MCApplication;
import com.belnorex.miyu.activity.BaseActivity;
import com.belnorex.miyu.model.p2p.P2PModel;
import com.belnorex.miyu.request.BaseRequest;
import com.belnorex.miyu.util.JsonUtil;

/**
 * 接听：服务器记下接听并返回通话的房间，然后进入房间
 */
public class AcceptCallTask extends BaseRequest {

    public AcceptCallTask(BaseActivity activity) {
        super(activity);
    }

    public void request(long chatLogId) {
        // The accepting user comes from the session; chatLogId identifies the call record being
        // answered.
        post("call/accept", "userId", AppSession.getUser().getUserId(), "chatLogId", chatLogId);
    }

    @Override
    protected void onSuccess(String dataJson) {
        P2PModel call = JsonUtil.Json2T(dataJson, P2PModel.class);
        // The room is the one the server returned, not one chosen locally. The cast needs the
        // context to be a BaseActivity.
        MCApplication.getInstance().enterRoom((BaseActivity) context, call.getGroupId(), "");
    }

    @Override
    protected void onFailure(int code, String msg) {
        ((BaseActivity) context).showToast(msg);
    }
}
