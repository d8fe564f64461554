/*
 * Builds and shows a dialog with an advert's title. In MODE_EXIT the exit button is visible, and
 * pressing it closes the dialog and finishes the activity; in any other mode the button is hidden.
 * The close button only dismisses the dialog. Each showDialog call builds a new dialog, so it can
 * be called again.
 */
package com.belnorex.miyu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnorex.miyu.R;
import com.belnorex.miyu.model.AdvertsModel;

/**
 * Shows an advert. Opened from the back key (mode 1) it also offers to leave: its exit button ends
 * the activity; the close button only closes the dialog.
 */
public class AdvertExitDialog {
    public static final int MODE_EXIT = 1;
    private final Activity activity;
    private final AdvertsModel advert;
    private final int mode;

    public AdvertExitDialog(Activity activity, AdvertsModel advert, int mode) {
        this.activity = activity;
        this.advert = advert;
        this.mode = mode;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_advert_exit, null);
        ((TextView) view.findViewById(R.id.tv_advert_title)).setText(advert.getTitle());
        View exit = view.findViewById(R.id.btn_advert_exit);
        // Any mode other than MODE_EXIT uses GONE, so the hidden button also takes no space in the
        // layout.
        exit.setVisibility(mode == MODE_EXIT ? View.VISIBLE : View.GONE);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before finishing, so the dialog window is not left open on an activity
                // that is going away.
                dialog.dismiss();
                activity.finish();
            }
        });
        view.findViewById(R.id.btn_advert_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
