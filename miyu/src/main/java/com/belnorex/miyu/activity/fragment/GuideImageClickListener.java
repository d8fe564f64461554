/*
 * Closes the guide dialog it was built with. Like CancelPhotoListener, it takes the fragment but
 * keeps only the dialog.
 */
package com.belnorex.miyu.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * A tap on the dynamic tab's guide image closes the guide dialog.
 */
public class GuideImageClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public GuideImageClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
