/*
 * ButterKnife-style binder for TwoFragment. The constructor looks up the pager and the two tab
 * titles in the fragment's root view and stores them on the fragment. unbind clears those fields
 * again, and a second unbind throws.
 */
package com.nlf.newbase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

/**
 * Binds the two tab titles (find first, then message, matching the page order) and the pager.
 * TwoFragment sets its own click listeners.
 */
public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  @UiThread
  public TwoFragment_ViewBinding(TwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails as soon as the fragment binds.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // List index 0 is the find title and index 1 the message title, so a tab's index equals its
    // pager page.
    target.tabs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.find, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.message, "field 'tabs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
  }
}
