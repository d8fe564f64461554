// Stand-in for the Tencent IM SDK (imsdk): the IM session on the device. Events reach the app on the
// main looper, as the SDK delivers them. receive/forceOffline/expireUserSig are the other side (the IM
// server) for tests and the start.
package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserStatusListener userStatusListener;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack cb) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                    cb.onError(6017, "identifier or userSig is empty");
                    return;
                }
                if (!identifier.equals(loginUser)) {
                    conversations.clear();
                }
                loginUser = identifier;
                cb.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public long getConversationCount() {
        return conversations.size();
    }

    public void setUserStatusListener(TIMUserStatusListener l) {
        userStatusListener = l;
    }

    public void addMessageListener(TIMMessageListener l) {
        messageListeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        messageListeners.remove(l);
    }

    /** The other side: peer sends a text message to the logged-in user (creates the conversation). */
    public void receive(String peer, TIMConversationType type, String text) {
        String key = type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(peer, type);
            conversations.put(key, conversation);
        }
        final TIMMessage msg = new TIMMessage(conversation, text);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loginUser == null) {
                    return;
                }
                for (TIMMessageListener l : new ArrayList<>(messageListeners)) {
                    if (l.onNewMessages(Collections.singletonList(msg))) {
                        break;
                    }
                }
            }
        });
    }

    /** The other side: the user logs in on another device. */
    public void forceOffline() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = null;
                if (userStatusListener != null) {
                    userStatusListener.onForceOffline();
                }
            }
        });
    }

    /** The other side: the user's signature runs out. */
    public void expireUserSig() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = null;
                if (userStatusListener != null) {
                    userStatusListener.onUserSigExpired();
                }
            }
        });
    }
}
