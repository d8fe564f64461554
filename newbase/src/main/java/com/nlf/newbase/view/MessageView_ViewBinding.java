/*
 * Binder for MessageView with the same pattern. The view is searched for its list, the list is
 * assigned to the view's field, and unbind sets it back to null exactly once.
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
 * Finds the list of the view_find layout that MessageView inflates into itself.
 */
public class MessageView_ViewBinding implements Unbinder {
  private MessageView target;

  @UiThread
  public MessageView_ViewBinding(MessageView target) {
    // Using the target as the source means the lookup covers only the views MessageView holds.
    this(target, target);
  }

  @UiThread
  public MessageView_ViewBinding(MessageView target, View source) {
    this.target = target;

    // The id must resolve to a RecyclerView, or binding throws with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageView target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
