/*
 * Closes the release dialog, then fires an implicit video-capture intent through the fragment.
 * Plain startActivity returns no clip here, and if no app handles the intent it throws
 * ActivityNotFoundException.
 */
package com.belnorex.miyu.activity.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 视频 in the release dialog: closes it and starts the system's video capture.
 */
public class ReleaseVideoListener implements View.OnClickListener {
    private final TabDynamicFragment fragment;
    private final AlertDialog dialog;

    public ReleaseVideoListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.startActivity(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
    }
}
