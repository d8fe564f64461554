// Stand-in for the XG push SDK (Tencent 信鸽): registers this device for pushes under an account.
// The device token is made once per install and kept in the app's preferences; the callback comes
// on the main looper, as the SDK delivers it.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class XGPushManager {
    private static String account;

    public static void registerPush(Context context, final String account, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(account)) {
                    callback.onFail(deviceToken, 10004, "account is empty");
                    return;
                }
                XGPushManager.account = account;
                callback.onSuccess(deviceToken, 0);
            }
        });
    }

    /** The account the device is registered under, or null. */
    public static String getAccount() {
        return account;
    }
}
