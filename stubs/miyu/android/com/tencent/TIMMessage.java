// Stand-in for the Tencent IM SDK (imsdk): a received text message and its conversation.
package com.tencent;

public class TIMMessage {
    private final TIMConversation conversation;
    private final String text;

    TIMMessage(TIMConversation conversation, String text) {
        this.conversation = conversation;
        this.text = text;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getText() {
        return text;
    }
}
