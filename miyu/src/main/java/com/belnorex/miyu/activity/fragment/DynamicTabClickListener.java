/*
 * One click handler shared by the popup's entries. The clicked view's id picks the type passed to
 * switchDynamicType and the hard-coded title. Any other id skips the switch and only closes the
 * popup.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

import com.belnorex.miyu.R;

/**
 * Entries of the dynamic title popup: 热门 (type 0), 最新 (type 1), 关注 (type 2) switch the
 * sub-fragment's mode and the title; the outside area only closes the popup.
 */
public class DynamicTabClickListener implements View.OnClickListener {
    private final TabDynamicFragment fragment;

    public DynamicTabClickListener(TabDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dynamic_hot:
                fragment.switchDynamicType(0);
                fragment.titleTv.setText("热门");
                break;
            case R.id.dynamic_news:
                fragment.switchDynamicType(1);
                fragment.titleTv.setText("最新");
                break;
            case R.id.dynamic_attend:
                fragment.switchDynamicType(2);
                fragment.titleTv.setText("关注");
                break;
        }
        // Reached for every id. Dismissing also triggers the popup's dismiss listener if one is
        // set, and the arrow is reset here as well.
        fragment.popupWindow.dismiss();
        fragment.main_title_arrow.setBackgroundResource(R.drawable.main_title_bottom);
    }
}
