/*
 * Binds the incoming-call screen. The caller's head image, nickname and wave view are stored on
 * the target. The accept and refuse buttons are looked up only to route debounced clicks to
 * target.OnClick(View), which tells them apart by id. unbind clears the three fields, and the
 * buttons keep their listeners.
 */
package com.belnorex.miyu.activity.p2p;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gelitenight.waveview.library.WaveView;
import com.belnorex.miyu.R;

public class CallingForAnchorActivity$$ViewBinder<T extends CallingForAnchorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_user_head = finder.castView(finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'"), R.id.iv_user_head, "field 'iv_user_head'");
    target.text_nick = finder.castView(finder.findRequiredView(source, R.id.text_nick, "field 'text_nick'"), R.id.text_nick, "field 'text_nick'");
    target.wave = finder.castView(finder.findRequiredView(source, R.id.wave, "field 'wave'"), R.id.wave, "field 'wave'");
    View view;
    // Both buttons are required in the layout. If one is missing, binding fails with the method
    // description.
    view = finder.findRequiredView(source, R.id.btn_accept, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refuse, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_user_head = null;
    target.text_nick = null;
    target.wave = null;
  }
}
