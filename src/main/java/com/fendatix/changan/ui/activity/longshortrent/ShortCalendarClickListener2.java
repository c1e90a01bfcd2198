/*
 * Debounced click handler that forwards the clicked view unchanged to
 * SelectTimeShortCalendarActivity.onClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortCalendarClickListener2 extends DebouncingOnClickListener {
  final SelectTimeShortCalendarActivity$$ViewBinder binder;

  final SelectTimeShortCalendarActivity activity;

  ShortCalendarClickListener2(SelectTimeShortCalendarActivity$$ViewBinder binder,
      SelectTimeShortCalendarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's debouncing base calls doClick only when it is not suppressing a repeat click.
    activity.onClick(view);
  }
}
