/*
 * App-wide listener for C2C messages from the peer named admin. start keeps the application
 * context and registers the admin ChatSession. onChatMessage picks out CALL messages, parses their
 * body as a P2PModel, stores it in AppSession.currentCall and opens CallingForAnchorActivity,
 * unless that screen is already active.
 */
package com.belnorex.miyu.im;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.activity.p2p.CallingForAnchorActivity;
import com.belnorex.miyu.enums.ChatType;
import com.belnorex.miyu.im.chat.ChatListener;
import com.belnorex.miyu.im.chat.ChatSession;
import com.belnorex.miyu.model.p2p.P2PModel;
import com.belnorex.miyu.model.room.group.GroupChatDo;
import com.belnorex.miyu.util.JsonUtil;
import com.tencent.TIMConversationType;

/**
 * 应用的 IM 监听：admin 发来的来电消息打开来电界面
 */
public class CallManager implements ChatListener {

    private static final CallManager INSTANCE = new CallManager();
    private final ChatSession adminSession = new ChatSession(this, "admin", TIMConversationType.C2C);
    private Context context;
    private boolean callAccepted;
    private Long callGroupId;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    /** MCApplication.onCreate 调用 */
    public void start(Context context) {
        // The application context keeps the singleton from holding an activity; the call screen is
        // also started from it.
        this.context = context.getApplicationContext();
        // Unregisters first, so calling start twice leaves one registration rather than two that
        // each receive every message.
        adminSession.unregister();
        adminSession.register();
    }

    @Override
    public void onChatMessage(GroupChatDo chat) {
        // Drops null messages, messages without a body, and every type other than CALL, including
        // DISCONNECT.
        if (chat == null || chat.getBody() == null || ChatType.getType(chat.getType()) != ChatType.CALL) {
            return;
        }
        P2PModel call = JsonUtil.Json2T(chat.getBody().toString(), P2PModel.class);
        // 来电界面在显示时不接新的来电
        if (call != null && !CallingForAnchorActivity.isActive) {
            AppSession.currentCall = call;
            CallingForAnchorActivity.start(context);
        }
    }

    /** 通话的状态：是否已接听，和它的房间 */
    public void updateCallState(boolean accepted, Long groupId, long userId) {
        callAccepted = accepted;
        callGroupId = groupId;
    }
}
