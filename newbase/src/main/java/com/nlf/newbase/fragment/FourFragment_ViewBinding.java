/*
 * Connects FourFragment to its inflated layout and takes the bindings apart again. The constructor
 * looks up four display views into the fragment's fields and attaches a debouncing click listener
 * to four more, each forwarding to the fragment's onClick, which tells them apart by id. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind works once: it
 * nulls the target first, so a second call throws.
 */
package com.nlf.newbase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class FourFragment_ViewBinding implements Unbinder {
  private FourFragment target;

  private View view2131296518;

  private View view2131296595;

  private View view2131296375;

  private View view2131296328;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type, so
    // the layout must keep these ids and types.
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    view2131296518 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onClick'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "method 'onClick'");
    view2131296328 = view;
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
    FourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_photo = null;
    target.name = null;
    target.signature = null;
    target.version = null;

    // Clearing each listener drops the anonymous class's reference to the fragment.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
