/*
 * Binds OneFragment's four layout fields and routes clicks on btn_one to its onClick; unbind
 * clears them once and throws if called again.
 */
package com.nlf.newbase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  private View view2131296309;

  @UiThread
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    target.one_ll = Utils.findRequiredViewAsType(source, R.id.one_ll, "field 'one_ll'", LinearLayout.class);
    target.two_ll = Utils.findRequiredViewAsType(source, R.id.two_ll, "field 'two_ll'", RelativeLayout.class);
    // btn_one is both a field and a click source, so one lookup feeds the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
    target.btn_one = Utils.castView(view, R.id.btn_one, "field 'btn_one'", TextView.class);
    view2131296309 = view;
    // The debouncing listener ignores taps that arrive before its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragment target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_ll = null;
    target.two_ll = null;
    target.btn_one = null;
    target.flBanner = null;

    // Detaching the listener drops its reference to the fragment.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
