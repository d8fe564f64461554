/*
 * Finds the six views TabHomeFragment uses and stores each in its field. It attaches a listener
 * object to four of them: the title area, more, more1 and the rank button. The title text and
 * arrow get no listener. unbind nulls all six fields.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.miyu.R;

public class TabHomeFragment$$ViewBinder<T extends com.belnorex.miyu.activity.fragment.TabHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is missing, so all six ids
    // must be present in the layout. The fields must be declared non-private for these assignments
    // to compile.
    view = finder.findRequiredView(source, R.id.layout_title_middle, "field 'layout_title_middle' and method 'OnClick'");
    target.layout_title_middle = finder.castView(view, R.id.layout_title_middle, "field 'layout_title_middle'");
    view.setOnClickListener(
      new HomeTitleBinderListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_tab_home_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tab_home_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.main_title_arrow, "field 'main_title_arrow'");
    target.main_title_arrow = finder.castView(view, R.id.main_title_arrow, "field 'main_title_arrow'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'OnClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(
      new HomeMoreBinderListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.more1, "field 'more1' and method 'OnClick'");
    target.more1 = finder.castView(view, R.id.more1, "field 'more1'");
    view.setOnClickListener(
      new HomeMore1BinderListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_rank, "field 'btn_rank' and method 'OnClick'");
    target.btn_rank = finder.castView(view, R.id.btn_rank, "field 'btn_rank'");
    view.setOnClickListener(
      new HomeRankBinderListener(this, target)
    );
  }

  /**
   * Drops every view reference, so the fragment must not touch these fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.layout_title_middle = null;
    target.titleTv = null;
    target.main_title_arrow = null;
    target.more = null;
    target.more1 = null;
    target.btn_rank = null;
  }
}
