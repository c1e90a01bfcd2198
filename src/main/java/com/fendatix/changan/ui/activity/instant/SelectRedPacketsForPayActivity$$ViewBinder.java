/*
 * Connects the coupon screen's views to its fields and click handlers. bind looks up each required
 * view by resource id in source and casts it into the target's field. It also attaches debounced
 * click listeners that pass taps on the confirm button and the do-not-use text to the activity's
 * methods. unbind clears the four view fields.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class SelectRedPacketsForPayActivity$$ViewBinder<T extends SelectRedPacketsForPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.scrollSelectRedPacket, "field 'scrollSelectRedPacket'");
    target.scrollSelectRedPacket = finder.castView(view, R.id.scrollSelectRedPacket, "field 'scrollSelectRedPacket'");
    view = finder.findRequiredView(source, R.id.rvUsableCoins, "field 'rvUsableCoins'");
    target.rvUsableCoins = finder.castView(view, R.id.rvUsableCoins, "field 'rvUsableCoins'");
    // The confirm button's view both fills a field and gets a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSureUseRedPacket' and method 'confirmUseRedPacket'");
    target.btnSureUseRedPacket = finder.castView(view, R.id.btnSure, "field 'btnSureUseRedPacket'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirmUseRedPacket();
      }
    });
    // This view is needed only for its click handler, so no field is assigned.
    view = finder.findRequiredView(source, R.id.tvDoNotUseRedPacket, "method 'doNotUseRedPacket'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.doNotUseRedPacket();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.scrollSelectRedPacket = null;
    target.rvUsableCoins = null;
    target.btnSureUseRedPacket = null;
  }
}
