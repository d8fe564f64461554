/*
 * Wires the square tab's views into a TabSquareFragment. Each required view is looked up in the
 * source, cast and stored on a target field. The open-room button, the title block and the search
 * button all send clicks to the single target.OnClick(View), which tells them apart by view id.
 * unbind clears only the stored fields.
 */
package com.belnorex.miyu.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.miyu.R;

public class TabSquareFragment$$ViewBinder<T extends TabSquareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every view bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_openroom, "field 'btn_openroom' and method 'OnClick'");
    target.btn_openroom = finder.castView(view, R.id.btn_openroom, "field 'btn_openroom'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not fire OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_middle1, "field 'layout_title_middle' and method 'OnClick'");
    target.layout_title_middle = finder.castView(view, R.id.layout_title_middle1, "field 'layout_title_middle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tv_tab_dynamic_title1, "field 'titleTv'"), R.id.tv_tab_dynamic_title1, "field 'titleTv'");
    target.main_title_arrow = finder.castView(finder.findRequiredView(source, R.id.main_title_arrow1, "field 'main_title_arrow'"), R.id.main_title_arrow1, "field 'main_title_arrow'");
    // The search button has no field. It is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btn_openroom = null;
    target.layout_title_middle = null;
    target.titleTv = null;
    target.main_title_arrow = null;
  }
}
