/*
 * Receives each message that ChatSession lets through, parsed from its text into a GroupChatDo.
 */
package com.belnorex.miyu.im.chat;

import com.belnorex.miyu.model.room.group.GroupChatDo;

/**
 * 收到聊天对象的消息
 */
public interface ChatListener {
    void onChatMessage(GroupChatDo chat);
}
