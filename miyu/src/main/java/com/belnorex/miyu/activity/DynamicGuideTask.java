/*
 * Runnable for posting to a handler or view. When it runs it reads MainActivity's dynamicFragment
 * field, which must already be set.
 */
package com.belnorex.miyu.activity;

/**
 * Shows the dynamic tab's guide dialog, posted on the tab's first visit.
 */
public class DynamicGuideTask implements Runnable {
    private final MainActivity activity;

    public DynamicGuideTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dynamicFragment.showGuideDialog();
    }
}
