/*
 * ButterKnife-style binder that finds FindView's list in a view tree and stores it on the view.
 * unbind clears the field again, and a second unbind throws.
 */
package com.nlf.newbase.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

/**
 * Finds the list of the view_find layout that FindView inflates into itself.
 */
public class FindView_ViewBinding implements Unbinder {
  private FindView target;

  @UiThread
  public FindView_ViewBinding(FindView target) {
    // The view is its own source, since the views it looks up live inside it.
    this(target, target);
  }

  @UiThread
  public FindView_ViewBinding(FindView target, View source) {
    this.target = target;

    // Throws if recyclerView is missing or is not a RecyclerView, so a wrong layout fails at bind
    // time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
