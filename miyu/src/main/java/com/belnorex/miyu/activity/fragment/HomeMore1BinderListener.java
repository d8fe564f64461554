/*
 * Forwards a click on more1 to TabHomeFragment.OnClick, which tells views apart by id. The
 * debouncing base class filters rapid repeat clicks, and the binder argument is not kept.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click of R.id.more1, bound by TabHomeFragment$$ViewBinder: calls the target's OnClick.
 */
public class HomeMore1BinderListener extends DebouncingOnClickListener {
    private final TabHomeFragment target;

    public HomeMore1BinderListener(TabHomeFragment$$ViewBinder<?> binder, TabHomeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
