/*
 * Assigns DynamicInfoActivity's fourteen annotated view fields from the layout and nulls them on
 * unbind. Lookups start from the given root, or from the window's decor view in the one-argument
 * form. Each lookup throws, naming the field in its message, if the id is absent or the view is
 * not of the requested class. The fields are assigned directly, so they must stay non-private in
 * the activity.
 */
package com.nlf.newbase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind.
   */
  private DynamicInfoActivity target;

  @UiThread
  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id is awesome while the field is awesmoe; the message string names the field, so a
    // failed lookup points at the Java member.
    target.awesmoe = Utils.findRequiredViewAsType(source, R.id.awesome, "field 'awesmoe'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageView.class);
    target.input_edit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'input_edit'", EditText.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.photo_ll = Utils.findRequiredViewAsType(source, R.id.photo_ll, "field 'photo_ll'", LinearLayout.class);
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInfoActivity target = this.target;
    // The target is cleared before the fields are, and a second unbind throws because it finds the
    // reference already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head_photo = null;
    target.name = null;
    target.context = null;
    target.recyclerView = null;
    target.awesmoe = null;
    target.comment = null;
    target.comment_ll = null;
    target.send = null;
    target.input_edit = null;
    target.more = null;
    target.photo_ll = null;
    target.img_one = null;
    target.img_two = null;
  }
}
