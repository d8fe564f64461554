/*
 * Sends a click on btn_rank to TabHomeFragment.OnClick, where the view's id selects the action.
 * The debouncing base ignores quick repeat clicks, and the binder argument is dropped.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click of R.id.btn_rank, bound by TabHomeFragment$$ViewBinder: calls the target's OnClick.
 */
public class HomeRankBinderListener extends DebouncingOnClickListener {
    private final TabHomeFragment target;

    public HomeRankBinderListener(TabHomeFragment$$ViewBinder<?> binder, TabHomeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
