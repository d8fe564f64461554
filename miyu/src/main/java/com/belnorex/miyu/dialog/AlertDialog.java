/*
 * Wraps a platform Dialog built from view_alert_dialog in a chained builder. builder() must run
 * before any setter, show or isShowing, because it inflates the view and creates the dialog that
 * those methods use. Each button set through setPositiveButton or setNegativeButton becomes
 * visible. A click on it dismisses the dialog first and then runs the given listener, which may be
 * null.
 */
package com.belnorex.miyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnorex.miyu.R;

/**
 * The app's prompt dialog: a message and up to two buttons (negative left, positive right).
 * Call builder() first; every setter returns this dialog. A button runs its listener and closes.
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling this again inflates a new view and replaces the dialog, so any earlier settings are
     * lost.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (Button) view.findViewById(R.id.btn_neg);
        btnPos = (Button) view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setMsgCenter() {
        txtMsg.setGravity(Gravity.CENTER);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * The dismiss comes first, so a listener that opens another dialog or finishes the activity
     * does so with this dialog already closed.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // A button becomes visible only through this call; a dialog given only a positive button
        // leaves the negative one as the layout declares it.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
