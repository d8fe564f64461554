/*
 * Closes its dialog before handing off to TabDynamicFragment.pickPhoto, so the dialog is gone
 * whatever that call starts. Both references are fixed at construction.
 */
package com.belnorex.miyu.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * 相册 in the photo dialog: closes it and opens the gallery (request 2).
 */
public class PickPhotoListener implements View.OnClickListener {
    private final TabDynamicFragment fragment;
    private final AlertDialog dialog;

    public PickPhotoListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.pickPhoto();
    }
}
