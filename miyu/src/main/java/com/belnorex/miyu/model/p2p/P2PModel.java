/*
 * Body of a CALL message: caller, callee, chat log id, the room's group id and a text. CallManager
 * parses it and stores it as AppSession.currentCall.
 */
package com.belnorex.miyu.model.p2p;

import com.belnorex.miyu.model.UserModel;

/**
 * 一对一通话
 */
public class P2PModel {

    private UserModel fromUser;
    private UserModel toUser;
    private long chatLogId;
    /**
     * A Long, so a call without a room parses as null.
     */
    private Long groupId;
    private String text;

    public UserModel getFromUser() {
        return fromUser;
    }

    public UserModel getToUser() {
        return toUser;
    }

    public long getChatLogId() {
        return chatLogId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getText() {
        return text;
    }
}
