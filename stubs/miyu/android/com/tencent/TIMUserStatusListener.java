// Stand-in for the Tencent IM SDK (imsdk): events about the logged-in user's session.
package com.tencent;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
