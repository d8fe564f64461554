/*
 * Static helpers that start the system camera or the document picker for an image. They expose the
 * request codes the calling activity matches in onActivityResult. The camera path also records its
 * target Uri in shared static state.
 */
package com.nlf.newbase.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Opens the camera or the album for a picture; the result comes back to the activity's
 * onActivityResult with GET_IMAGE_BY_CAMERA (the photo at imageUriFromCamera) or GET_IMAGE_FROM_PHONE
 * (the picked picture in the result's data).
 */
public class RxPhotoTool {
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /**
     * Where the camera writes the last photo asked for.
     */
    public static Uri imageUriFromCamera;

    public static void openCameraImage(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A MediaStore row is created before the camera runs, which gives the camera a place to
        // write the full-size JPEG.
        imageUriFromCamera = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        // ACTION_OPEN_DOCUMENT returns a document Uri in the result data. CATEGORY_OPENABLE limits
        // the choices to items that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }
}
