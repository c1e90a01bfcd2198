/*
 * Debounced click handler that passes the clicked view to SelectTimeShortCalendarActivity.onClick,
 * which decides what the view means.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortCalendarClickListener extends DebouncingOnClickListener {
  final SelectTimeShortCalendarActivity$$ViewBinder binder;

  final SelectTimeShortCalendarActivity activity;

  ShortCalendarClickListener(SelectTimeShortCalendarActivity$$ViewBinder binder,
      SelectTimeShortCalendarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base drops rapid repeat clicks before this call.
    activity.onClick(view);
  }
}
