/*
 * Chains the release dialog into the photo dialog. The release dialog is dismissed first, so it is
 * already gone when TabDynamicFragment.showPhotoDialog opens the next one.
 */
package com.belnorex.miyu.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * 图文 in the release dialog: closes it and opens the photo dialog.
 */
public class ReleaseTuwenListener implements View.OnClickListener {
    private final TabDynamicFragment fragment;
    private final AlertDialog dialog;

    public ReleaseTuwenListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.showPhotoDialog();
    }
}
