/*
 * Looks up each view that MainActivity's fields need through the Butter Knife finder, casts it to
 * the field's type and stores it on the target, then clears the same fields on unbind. bind must
 * run after the activity's layout is set, because findRequiredView fails when an id is absent from
 * the view tree. The quoted description strings only feed that failure message.
 */
package com.belnorex.miyu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.miyu.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mode_female, "field 'stateTv' and method 'OnClick'");
    target.stateTv = finder.castView(view, R.id.tv_mode_female, "field 'stateTv'");
    // Only the tv_mode_female view gets a click listener. It is wrapped in Butter Knife's
    // debouncing listener so rapid repeat taps collapse before reaching the target's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_stateTv = finder.castView(finder.findRequiredView(source, R.id.ll_zaixian, "field 'll_stateTv'"), R.id.ll_zaixian, "field 'll_stateTv'");
    target.rb_main_dynamic = finder.castView(finder.findRequiredView(source, R.id.rb_main_dynamic, "field 'rb_main_dynamic'"), R.id.rb_main_dynamic, "field 'rb_main_dynamic'");
    target.rb_main_room = finder.castView(finder.findRequiredView(source, R.id.rb_main_room, "field 'rb_main_room'"), R.id.rb_main_room, "field 'rb_main_room'");
    target.text_unread_num = finder.castView(finder.findRequiredView(source, R.id.text_unread_num, "field 'text_unread_num'"), R.id.text_unread_num, "field 'text_unread_num'");
    target.rl_dynamicunread_text = finder.castView(finder.findRequiredView(source, R.id.rl_dynamicunread_text, "field 'rl_dynamicunread_text'"), R.id.rl_dynamicunread_text, "field 'rl_dynamicunread_text'");
    target.rl_roomunread_text = finder.castView(finder.findRequiredView(source, R.id.rl_roomunread_text, "field 'rl_roomunread_text'"), R.id.rl_roomunread_text, "field 'rl_roomunread_text'");
    target.mainRg = finder.castView(finder.findRequiredView(source, R.id.rg_main, "field 'mainRg'"), R.id.rg_main, "field 'mainRg'");
  }

  /**
   * Nulls the eight bound fields but leaves the click listener on the stateTv view attached.
   */
  @Override public void unbind(T target) {
    target.stateTv = null;
    target.ll_stateTv = null;
    target.rb_main_dynamic = null;
    target.rb_main_room = null;
    target.text_unread_num = null;
    target.rl_dynamicunread_text = null;
    target.rl_roomunread_text = null;
    target.mainRg = null;
  }
}
