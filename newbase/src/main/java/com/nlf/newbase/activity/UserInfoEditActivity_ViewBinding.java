/*
 * Connects UserInfoEditActivity to its layout. The constructor finds the four text views and two
 * image views, assigns them to the activity's fields, and attaches a debouncing listener to eight
 * clickable views. All eight listeners call the same target.onClick, which must tell them apart by
 * view id. Each clickable view is also kept in a field so that unbind can detach its listener.
 * Create the binding after the content view is set, and unbind it only once.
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

/**
 * Binds the profile edit views and routes clicks on the rows, the two photos, back and save to
 * UserInfoEditActivity.onClick.
 */
public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private UserInfoEditActivity target;

  private View nameLl;

  private View signatureLl;

  private View ageLl;

  private View sexLl;

  private View headPhotoView;

  private View photoView;

  private View backView;

  private View saveView;

  @UiThread
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_ll, "method 'onClick'");
    nameLl = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a fast double tap on a row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_ll, "method 'onClick'");
    signatureLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_ll, "method 'onClick'");
    ageLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "method 'onClick'");
    sexLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // head_photo is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.head_photo, "field 'head_photo' and method 'onClick'");
    target.head_photo = Utils.castView(view, R.id.head_photo, "field 'head_photo'", ImageView.class);
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    photoView = view;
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
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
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
    UserInfoEditActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.signature = null;
    target.age = null;
    target.sex = null;
    target.head_photo = null;
    target.photo = null;

    // Clearing each listener removes the anonymous class's reference to the activity, so views
    // that outlive the binding do not keep it alive.
    nameLl.setOnClickListener(null);
    nameLl = null;
    signatureLl.setOnClickListener(null);
    signatureLl = null;
    ageLl.setOnClickListener(null);
    ageLl = null;
    sexLl.setOnClickListener(null);
    sexLl = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
