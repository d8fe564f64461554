/*
 * Binds FollowActivity's recyclerView, back and no_follow fields by id, using the decor view as
 * the default root, and nulls them on unbind.
 */
package com.nlf.newbase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class FollowActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the layout lacks the id or holds another type of
    // view there.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.no_follow = Utils.findRequiredViewAsType(source, R.id.no_follow, "field 'no_follow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.no_follow = null;
  }
}
