// Stand-in for the Tencent IM SDK (imsdk): the kind of a conversation.
package com.tencent;

public enum TIMConversationType {
    C2C, Group
}
