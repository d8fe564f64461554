/*
 * Connects a QuestionView to the views of its inflated layout. Each bound id is looked up under
 * the source view and stored in the matching target field. For the six click ids, a
 * DebouncingOnClickListener forwards taps to target.onClick. Those click views are also kept in
 * fields so that unbind can detach their listeners. unbind nulls the target's view fields and the
 * click listeners, and it may run only once; a second call throws IllegalStateException.
 */
package com.nlf.newbase.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nlf.newbase.R;

public class QuestionView_ViewBinding implements Unbinder {
  private QuestionView target;

  private View threeClickView;

  private View fourClickView;

  private View fiveClickView;

  private View oneClickView;

  private View twoClickView;

  private View btnTwoClickView;

  @UiThread
  public QuestionView_ViewBinding(QuestionView target) {
    // With one argument, the target is also the root that ids are searched under.
    this(target, target);
  }

  @UiThread
  public QuestionView_ViewBinding(final QuestionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", TextView.class);
    btnTwoClickView = view;
    // The debouncing listener drops extra clicks that arrive while one is already being handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.option_one = Utils.findRequiredViewAsType(source, R.id.option_one, "field 'option_one'", ImageView.class);
    target.option_two = Utils.findRequiredViewAsType(source, R.id.option_two, "field 'option_two'", ImageView.class);
    target.option_three = Utils.findRequiredViewAsType(source, R.id.option_three, "field 'option_three'", ImageView.class);
    target.option_four = Utils.findRequiredViewAsType(source, R.id.option_four, "field 'option_four'", ImageView.class);
    target.option_five = Utils.findRequiredViewAsType(source, R.id.option_five, "field 'option_five'", ImageView.class);
    target.option_text_one = Utils.findRequiredViewAsType(source, R.id.option_text_one, "field 'option_text_one'", TextView.class);
    target.option_text_two = Utils.findRequiredViewAsType(source, R.id.option_text_two, "field 'option_text_two'", TextView.class);
    target.option_text_three = Utils.findRequiredViewAsType(source, R.id.option_text_three, "field 'option_text_three'", TextView.class);
    target.option_text_four = Utils.findRequiredViewAsType(source, R.id.option_text_four, "field 'option_text_four'", TextView.class);
    target.option_text_five = Utils.findRequiredViewAsType(source, R.id.option_text_five, "field 'option_text_five'", TextView.class);
    target.page_number = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'page_number'", TextView.class);
    // three, four and five are both fields and click targets, so one lookup feeds the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    threeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "field 'four' and method 'onClick'");
    target.four = Utils.castView(view, R.id.four, "field 'four'", LinearLayout.class);
    fourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five, "field 'five' and method 'onClick'");
    target.five = Utils.castView(view, R.id.five, "field 'five'", LinearLayout.class);
    fiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // one and two have no field in QuestionView; they are found only to attach the click forwarder
    // and are kept for unbind.
    view = Utils.findRequiredView(source, R.id.one, "method 'onClick'");
    oneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "method 'onClick'");
    twoClickView = view;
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
    // Clearing this.target before anything else is what makes a second call hit the exception
    // above.
    QuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_two = null;
    target.question = null;
    target.option_one = null;
    target.option_two = null;
    target.option_three = null;
    target.option_four = null;
    target.option_five = null;
    target.option_text_one = null;
    target.option_text_two = null;
    target.option_text_three = null;
    target.option_text_four = null;
    target.option_text_five = null;
    target.page_number = null;
    target.three = null;
    target.four = null;
    target.five = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the QuestionView reachable.
    btnTwoClickView.setOnClickListener(null);
    btnTwoClickView = null;
    threeClickView.setOnClickListener(null);
    threeClickView = null;
    fourClickView.setOnClickListener(null);
    fourClickView = null;
    fiveClickView.setOnClickListener(null);
    fiveClickView = null;
    oneClickView.setOnClickListener(null);
    oneClickView = null;
    twoClickView.setOnClickListener(null);
    twoClickView = null;
  }
}
