/*
 * An eager singleton reads and writes typed settings in the private "properties" SharedPreferences
 * file. Each SpKey's name is the stored key.
 */
package com.belnorex.miyu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnorex.miyu.MCApplication;

/**
 * App settings kept in SharedPreferences, one entry per SpKey.
 */
public class PropertiesUtil {

    /**
     * The constant name is the stored key. Renaming a constant orphans its saved value; reordering
     * constants changes nothing.
     */
    public enum SpKey {
        DYNAMIC_SWITCH, ROOM_SWITCH, CHAT_FREESWITCH, VERSION, LOGOUT_AD, FEED_AD, POPUP_AD,
        REAL_FACESWITCH, WHITE_LISTSWITCH, SERVER_URL,
        CONTRACT_LIST, PUSH_SERVER, FRIEND_TAG, ROOM_VIEW_NUM, ROOM_AUTO_SORT, LIVE_RECHARGE
    }

    private static final PropertiesUtil instance = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return instance;
    }

    /**
     * Looked up from the application on every call, so the holder needs no context of its own.
     */
    private SharedPreferences preferences() {
        return MCApplication.getInstance().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    public int getInt(SpKey key, int defValue) {
        // Gives defValue when the key was never stored; reading a key stored as a string with
        // getInt throws ClassCastException.
        return preferences().getInt(key.name(), defValue);
    }

    public void setInt(SpKey key, int value) {
        // apply() writes to disk in the background, but the new value is visible to the next get
        // at once.
        preferences().edit().putInt(key.name(), value).apply();
    }

    public String getString(SpKey key, String defValue) {
        return preferences().getString(key.name(), defValue);
    }

    public void setString(SpKey key, String value) {
        preferences().edit().putString(key.name(), value).apply();
    }
}
