/*
 * Rx onError step for the count stream. It only writes to the log under the tag "TAG" with the
 * activity's toString, and never touches views, so a closed activity is not affected.
 */
package com.belnorex.miyu.activity;

import android.util.Log;

import rx.functions.Action1;

/**
 * A failed count leaves the badge as it is; the error is logged.
 */
public class ConversationCountError implements Action1<Throwable> {
    private final MainActivity activity;

    public ConversationCountError(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("TAG", "conversation count failed in " + activity, throwable);
    }
}
