/*
 * Wires UserInfoActivity to its layout: seven annotated fields get their views by id, and four
 * clickable views send their clicks to the activity's single onClick, which switches on the view
 * id. The clickable views are kept in fields so unbind can detach their listeners as well as null
 * the activity's fields. Construct it after setContentView; unbind may run only once.
 */
package com.nlf.newbase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the listener; chatBtn, backView and moreView serve the same
   * purpose for their views.
   */
  private View followBtn;

  private View chatBtn;

  private View backView;

  private View moreView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.my_info = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'my_info'", TextView.class);
    target.follow_icon = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'follow_icon'", ImageView.class);
    target.follow_text = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'follow_text'", TextView.class);
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    // findRequiredView checks only that the id exists; the quoted text names the target method in
    // the error when it does not.
    view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onClick'");
    followBtn = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished with the first, so a quick double tap on follow toggles the flag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the activity's onClick switches on its id, so one method
        // serves all four views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "method 'onClick'");
    chatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sex = null;
    target.signature = null;
    target.my_info = null;
    target.follow_icon = null;
    target.follow_text = null;
    target.head_photo = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    followBtn.setOnClickListener(null);
    followBtn = null;
    chatBtn.setOnClickListener(null);
    chatBtn = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
