// Stand-in for the Tencent IM SDK (imsdk): a conversation with a peer (user id or group id).
package com.tencent;

public class TIMConversation {
    private final String peer;
    private final TIMConversationType type;

    TIMConversation(String peer, TIMConversationType type) {
        this.peer = peer;
        this.type = type;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }
}
