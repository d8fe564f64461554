/*
 * Envelope of an IM message. body stays a raw JsonElement so that each type can parse it into its
 * own model, as CallManager does with P2PModel.
 */
package com.belnorex.miyu.model.room.group;

import com.google.gson.JsonElement;

/**
 * IM 消息正文：{"type":类型,"body":{...}}
 */
public class GroupChatDo {

    private int type;
    private JsonElement body;

    public int getType() {
        return type;
    }

    public JsonElement getBody() {
        return body;
    }
}
