/*
 * Binds the heading, both text views and the back container of TermsTextActivity by id, and
 * releases them in unbind. A lookup throws if a view is missing or has the wrong type, naming the
 * field in the message. unbind clears the target reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.nlf.newbase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class TermsTextActivity_ViewBinding implements Unbinder {
  private TermsTextActivity target;

  @UiThread
  public TermsTextActivity_ViewBinding(TermsTextActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsTextActivity_ViewBinding(TermsTextActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.agreement = null;
    target.privacy = null;
    target.back = null;
  }
}
