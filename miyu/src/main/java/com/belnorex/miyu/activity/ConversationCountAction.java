/*
 * Rx onNext step paired with ConversationCountFilter and ConversationCountError. Each Long that
 * gets past the filter goes straight to MainActivity.showUnreadCount.
 */
package com.belnorex.miyu.activity;

import rx.functions.Action1;

/**
 * Shows the conversation count on the message tab's badge.
 */
public class ConversationCountAction implements Action1<Long> {
    private final MainActivity activity;

    public ConversationCountAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long count) {
        activity.showUnreadCount(count);
    }
}
