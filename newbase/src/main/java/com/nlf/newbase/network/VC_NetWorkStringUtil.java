/*
 * Encodes request JSON for the single data form field that every API call sends.
 */
package com.nlf.newbase.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class VC_NetWorkStringUtil {

    /**
     * The request's JSON parameters as the server takes them: Base64 of the UTF-8 text, sent as form field "data".
     */
    public static String requestString(String json) {
        // NO_WRAP keeps the output on one line, as a form value needs; for example "{}" becomes
        // "e30=".
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
