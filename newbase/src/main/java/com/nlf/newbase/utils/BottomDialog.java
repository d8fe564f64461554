/*
 * Full-width dialog anchored to the bottom of the screen. Its logout button resets the stored
 * login flag and restarts the app at the login activity.
 */
package com.nlf.newbase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.nlf.newbase.R;
import com.nlf.newbase.activity.CLickLoginActivity;

/**
 * Settings sheet: 退出登录 clears the login state and returns to the login screen; 取消 closes.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept to write the preference, start the login screen and finish the screen that opened the
     * sheet.
     */
    private Activity activity;

    public BottomDialog(Activity activity) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        // Bottom gravity with match-parent width and wrap-content height makes a full-width sheet
        // as tall as its layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means both buttons close the sheet; only logout does more.
        dismiss();
        if (v.getId() == R.id.logout) {
            // apply writes to disk asynchronously but updates the in-memory value at once, so the
            // login screen started next already reads isLogin as false.
            activity.getSharedPreferences("login_state", Context.MODE_PRIVATE).edit()
                    .putBoolean("isLogin", false).apply();
            Intent intent = new Intent(activity, CLickLoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the login
            // screen cannot return to the logged-in screens. finish ends this activity as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
