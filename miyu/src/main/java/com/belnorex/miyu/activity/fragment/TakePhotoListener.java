/*
 * Click handler for the take-photo item of TabDynamicFragment's photo dialog. It dismisses the
 * dialog first and then calls the fragment's takePhoto, so the dialog is closed before the camera
 * starts.
 */
package com.belnorex.miyu.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * 拍照 in the photo dialog: closes it and starts the camera (request 1).
 */
public class TakePhotoListener implements View.OnClickListener {
    private final TabDynamicFragment fragment;
    private final AlertDialog dialog;

    public TakePhotoListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.takePhoto();
    }
}
