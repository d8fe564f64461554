/*
 * Shared base for every screen: a short toast and a two-button message dialog built through the
 * app's AlertDialog builder, called from subclasses' handlers and request callbacks.
 */
package com.belnorex.miyu.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.belnorex.miyu.dialog.AlertDialog;

/**
 * Base of the app's activities: a support FragmentActivity with a toast and a two-button prompt.
 */
public class BaseActivity extends FragmentActivity {

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The left button is the negative one, the right button the positive one; both close it.
     */
    public void showConfirmDialog(String msg, String leftText, View.OnClickListener left,
                                  String rightText, View.OnClickListener right) {
        // builder() comes first, and each setter returns the builder, so the chain can end in
        // show(); each listener runs on its own button's click.
        new AlertDialog(this).builder().setMsg(msg)
                .setNegativeButton(leftText, left)
                .setPositiveButton(rightText, right)
                .show();
    }
}
