/*
 * Passes a click on more to TabHomeFragment.OnClick, which switches on the view's id. The
 * debouncing base drops rapid repeat clicks, and the binder argument is not stored.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click of R.id.more, bound by TabHomeFragment$$ViewBinder: calls the target's OnClick.
 */
public class HomeMoreBinderListener extends DebouncingOnClickListener {
    private final TabHomeFragment target;

    public HomeMoreBinderListener(TabHomeFragment$$ViewBinder<?> binder, TabHomeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
