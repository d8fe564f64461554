/*
 * Click handler that reads TabHomeFragment's guideView at click time, so the field only has to be
 * set before the guide can be tapped.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

/**
 * A tap on the home tab's auth guide hides it.
 */
public class GuideCompleteListener implements View.OnClickListener {
    private final TabHomeFragment fragment;

    public GuideCompleteListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.guideView.hide();
    }
}
