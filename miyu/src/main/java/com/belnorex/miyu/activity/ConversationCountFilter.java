/*
 * Rx predicate placed before ConversationCountAction. It ignores the count value and drops every
 * emission once MainActivity is finishing, so a closing screen gets no badge update.
 */
package com.belnorex.miyu.activity;

import rx.functions.Func1;

/**
 * Lets the conversation count through only while the activity is still open.
 */
public class ConversationCountFilter implements Func1<Long, Boolean> {
    private final MainActivity activity;

    public ConversationCountFilter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(Long count) {
        return !activity.isFinishing();
    }
}
