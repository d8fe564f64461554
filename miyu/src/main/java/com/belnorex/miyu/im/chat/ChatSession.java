/*
 * Narrows the IM SDK's global message stream to one conversation. register adds this object as a
 * TIMManager message listener. onNewMessages keeps only messages whose conversation matches both
 * the type and the peer, parses their text as a GroupChatDo and passes it to the ChatListener.
 */
package com.belnorex.miyu.im.chat;

import com.belnorex.miyu.model.room.group.GroupChatDo;
import com.belnorex.miyu.util.JsonUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;

/**
 * 监听一个聊天对象（peer）的消息，交给 ChatListener
 */
public class ChatSession implements TIMMessageListener {

    private final ChatListener listener;
    private final String peer;
    private final TIMConversationType type;

    public ChatSession(ChatListener listener, String peer, TIMConversationType type) {
        this.listener = listener;
        this.peer = peer;
        this.type = type;
    }

    public void register() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public void unregister() {
        TIMManager.getInstance().removeMessageListener(this);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            // Type and peer must both match, so a group conversation whose id equals the peer is
            // not taken for the C2C chat.
            if (conversation.getType() == type && peer.equals(conversation.getPeer())) {
                listener.onChatMessage(JsonUtil.Json2T(msg.getText(), GroupChatDo.class));
            }
        }
        // Returning false leaves the messages unconsumed, so other registered listeners still
        // receive them.
        return false;
    }
}
