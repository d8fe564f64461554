/*
 * Click handler that reads MainActivity's guideView at click time, not at construction, so the
 * view only has to exist by the first tap.
 */
package com.belnorex.miyu.activity;

import android.view.View;

/**
 * A tap on the online-toggle guide hides it.
 */
public class GuideClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public GuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guideView.hide();
    }
}
