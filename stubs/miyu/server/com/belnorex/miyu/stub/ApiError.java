// Part of the stand-in for the miyu business server: an error answer (code != 0 with its message).
package com.belnorex.miyu.stub;

public class ApiError extends Exception {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
