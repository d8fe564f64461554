/*
 * Sends a click on more to TabDynamicFragment's lowercase onclick, which branches on the view id.
 * The debouncing base drops rapid repeat clicks, and the binder argument is not kept.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click of R.id.more, bound by TabDynamicFragment$$ViewBinder: calls the target's onclick.
 */
public class MoreClickBinderListener extends DebouncingOnClickListener {
    private final TabDynamicFragment target;

    public MoreClickBinderListener(TabDynamicFragment$$ViewBinder<?> binder, TabDynamicFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onclick(view);
    }
}
