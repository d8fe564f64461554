/*
 * One click handler shared by the home popup's entries. The view id picks the sub-tab number for
 * switchTab and the hard-coded title. Any other id skips the switch and only closes the popup.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;

import com.belnorex.miyu.R;

/**
 * Entries of the home title popup: 推荐 (tab 1), 最新 (tab 2), 关注 (tab 3) switch the sub-tab and
 * the title; the outside area only closes the popup.
 */
public class HomeTabClickListener implements View.OnClickListener {
    private final TabHomeFragment fragment;

    public HomeTabClickListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tuijian:
                fragment.switchTab(1);
                fragment.titleTv.setText("推荐");
                break;
            case R.id.home_news:
                fragment.switchTab(2);
                fragment.titleTv.setText("最新");
                break;
            case R.id.home_attend:
                fragment.switchTab(3);
                fragment.titleTv.setText("关注");
                break;
        }
        // Reached for every id. Dismissing also triggers the popup's dismiss listener if one is
        // set, and the arrow is reset here too.
        fragment.popupWindow.dismiss();
        fragment.main_title_arrow.setBackgroundResource(R.drawable.main_title_bottom);
    }
}
