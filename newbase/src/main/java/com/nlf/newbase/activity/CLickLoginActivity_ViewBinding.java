/*
 * Connects CLickLoginActivity to its layout by finding the consent checkbox and three clickable
 * views, then routing each click to onViewClicked. The clickable views are kept in fields so that
 * unbind can later remove their listeners and clear the checkbox reference.
 */
package com.nlf.newbase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class CLickLoginActivity_ViewBinding implements Unbinder {
    private CLickLoginActivity target;

    private View view2131296419;
    private View view2131296288;
    private View view2131296481;

    @UiThread
    public CLickLoginActivity_ViewBinding(CLickLoginActivity target) {
        // Uses the window's decor view as the root, so views are looked up across the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CLickLoginActivity_ViewBinding(final CLickLoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing view with this id throws an exception whose message names the field.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onViewClicked'");
        view2131296419 = view;
        // The debouncing listener ignores a second click that comes before the first is handled,
        // so a quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
        view2131296288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CLickLoginActivity target = this.target;
        // A second call to unbind fails at once instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.checkBox = null;

        // Clearing the listeners means the views no longer refer to the activity.
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296288.setOnClickListener(null);
        view2131296288 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
    }
}
