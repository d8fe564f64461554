/*
 * Dismiss-only handler for the photo dialog. It accepts the fragment but keeps only the dialog it
 * closes.
 */
package com.belnorex.miyu.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * 取消 in the photo dialog: closes it.
 */
public class CancelPhotoListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public CancelPhotoListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
