/*
 * Runs every time the dynamic tab's title popup closes, by any route. It puts the activity window
 * back to full opacity and restores the down-arrow drawable.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belnorex.miyu.R;

/**
 * Dynamic title popup closed: the window's alpha goes back to 1 and the arrow points down again.
 */
public class DynamicPopupDismissListener implements PopupWindow.OnDismissListener {
    private final TabDynamicFragment fragment;

    public DynamicPopupDismissListener(TabDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        // An alpha of 1 is fully opaque. The LayoutParams must be set back on the window for the
        // change to apply.
        lp.alpha = 1f;
        fragment.getActivity().getWindow().setAttributes(lp);
        fragment.main_title_arrow.setBackgroundResource(R.drawable.main_title_bottom);
    }
}
