/*
 * Process-wide static state shared by every screen: LoginActivity stores the user, the two getters
 * read back the same field, and clear() puts every field back to null or 0.
 */
package com.belnorex.miyu;

import com.belnorex.miyu.model.UserModel;
import com.belnorex.miyu.model.p2p.P2PModel;

/**
 * Global session: the logged-in user (read under two names), the app version and the current call.
 */
public class AppSession {

    /**
     * Null until setCurrentUser runs and again after clear(), so readers of either getter must
     * allow for no user.
     */
    private static UserModel user;
    public static int versionCode;
    private static int notifyState;
    public static Object notifyData;
    public static P2PModel currentCall;

    public static UserModel getCurrentUser() {
        return user;
    }

    public static UserModel getUser() {
        return user;
    }

    public static void setCurrentUser(UserModel currentUser) {
        user = currentUser;
    }

    public static void setNotifyState(int state) {
        notifyState = state;
    }

    /**
     * Logout: forgets the user and the call.
     */
    public static void clear() {
        user = null;
        currentCall = null;
        notifyData = null;
        notifyState = 0;
    }
}
