// Part of the stand-in for the miyu business server: one action's handler.
package com.belnorex.miyu.stub;

import com.google.gson.JsonObject;

public interface Handler {

    /** The returned object is sent as "data"; an ApiError is sent as an error answer. */
    Object handle(JsonObject params) throws ApiError;
}
