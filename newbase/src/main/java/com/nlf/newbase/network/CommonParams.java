/*
 * Builds a fresh mutable map of shared request parameters on each call, so callers can add keys
 * without affecting other requests.
 */
package com.nlf.newbase.network;

import java.util.HashMap;

public class CommonParams {

    /**
     * The parameters every request carries; callers add their own (sex, size) to the returned map.
     */
    public static HashMap<String, String> commonParams() {
        HashMap<String, String> params = new HashMap<>();
        // Seconds, not milliseconds: 12345678 ms becomes "12345", because integer division drops
        // the remainder.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
