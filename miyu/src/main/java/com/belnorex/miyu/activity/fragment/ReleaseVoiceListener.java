/*
 * Closes the release dialog, then fires the implicit record-sound intent through the fragment.
 * Plain startActivity returns no recording here, and if no app handles the intent it throws
 * ActivityNotFoundException.
 */
package com.belnorex.miyu.activity.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 语音 in the release dialog: closes it and starts the system's sound recorder.
 */
public class ReleaseVoiceListener implements View.OnClickListener {
    private final TabDynamicFragment fragment;
    private final AlertDialog dialog;

    public ReleaseVoiceListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.startActivity(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
    }
}
