/*
 * Hands a click on the title's middle area to TabHomeFragment.OnClick, which branches on the view
 * id. The debouncing base filters rapid repeats, and the binder argument is unused.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click of R.id.layout_title_middle, bound by TabHomeFragment$$ViewBinder: calls the target's OnClick.
 */
public class HomeTitleBinderListener extends DebouncingOnClickListener {
    private final TabHomeFragment target;

    public HomeTitleBinderListener(TabHomeFragment$$ViewBinder<?> binder, TabHomeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.OnClick(view);
    }
}
