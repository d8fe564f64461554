// Stand-in for the Tencent IM SDK (imsdk): receives new messages; true stops the later listeners.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
