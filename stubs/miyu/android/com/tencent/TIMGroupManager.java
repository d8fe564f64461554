// Stand-in for the Tencent IM SDK (imsdk): group membership of the logged-in user.
package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final Set<String> joined = new HashSet<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores reason and joins at once, where the Tencent IM SDK sends the application to its
     * server instead.
     */
    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack cb) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(groupId)) {
                    cb.onError(10015, "group id is invalid");
                    return;
                }
                joined.add(groupId);
                cb.onSuccess();
            }
        });
    }

    public boolean isJoined(String groupId) {
        return joined.contains(groupId);
    }
}
