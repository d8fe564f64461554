/*
 * Looks up the four views the dynamic tab fragment uses, stores each in its field, and attaches
 * listener objects to the edit button and the title area. unbind clears the same four fields.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.miyu.R;

public class TabDynamicFragment$$ViewBinder<T extends com.belnorex.miyu.activity.fragment.TabDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(
      new MoreClickBinderListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_tab_dynamic_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tab_dynamic_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.layout_title_middle, "field 'layout_title_middle' and method 'onclick'");
    target.layout_title_middle = finder.castView(view, R.id.layout_title_middle, "field 'layout_title_middle'");
    view.setOnClickListener(
      new TitleMiddleBinderListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_title_arrow, "field 'main_title_arrow'");
    target.main_title_arrow = finder.castView(view, R.id.main_title_arrow, "field 'main_title_arrow'");
  }

  /**
   * After unbind the fields are null, so the fragment must not use them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.more = null;
    target.titleTv = null;
    target.layout_title_middle = null;
    target.main_title_arrow = null;
  }
}
