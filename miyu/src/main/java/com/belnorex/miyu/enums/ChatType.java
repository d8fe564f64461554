/*
 * Maps the integer type of an IM chat message to a call event: 1 is an incoming call and 2 is a
 * call that ended.
 */
package com.belnorex.miyu.enums;

/**
 * 聊天消息类型（GroupChatDo.type）
 */
public enum ChatType {
    /** 来电 */
    CALL(1),
    /** 通话结束 */
    DISCONNECT(2);

    private final int type;

    ChatType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Searches the values in order; an unknown number gives null, not an exception.
     */
    public static ChatType getType(int type) {
        for (ChatType chatType : values()) {
            if (chatType.type == type) {
                return chatType;
            }
        }
        return null;
    }
}
