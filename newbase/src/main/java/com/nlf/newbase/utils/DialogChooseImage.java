/*
 * Bottom sheet with three buttons. Album and camera hand off to RxPhotoTool to start a picture
 * request on the owning activity; cancel only closes.
 */
package com.nlf.newbase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.nlf.newbase.R;

/**
 * Bottom sheet offering the album (request 5002) or the camera (request 5001) through RxPhotoTool;
 * the picture comes back to the activity's onActivityResult.
 */
public class DialogChooseImage extends Dialog implements View.OnClickListener {

    /**
     * The activity, not the dialog, starts the request, so the result reaches that activity's
     * onActivityResult, where it is matched by RxPhotoTool's request codes.
     */
    private Activity activity;

    public DialogChooseImage(Activity activity) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_image);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.album).setOnClickListener(this);
        findViewById(R.id.camera).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing before starting the picker keeps the sheet from still showing when the user
        // returns with a picture.
        dismiss();
        if (v.getId() == R.id.album) {
            RxPhotoTool.openLocalImage(activity);
        } else if (v.getId() == R.id.camera) {
            RxPhotoTool.openCameraImage(activity);
        }
    }
}
