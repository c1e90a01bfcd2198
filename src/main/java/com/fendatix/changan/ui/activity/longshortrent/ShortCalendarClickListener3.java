/*
 * Debounced click handler that passes the clicked view to SelectTimeShortCalendarActivity.onClick,
 * which decides what the view means.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortCalendarClickListener3 extends DebouncingOnClickListener {
  final SelectTimeShortCalendarActivity$$ViewBinder binder;

  final SelectTimeShortCalendarActivity activity;

  ShortCalendarClickListener3(SelectTimeShortCalendarActivity$$ViewBinder binder,
      SelectTimeShortCalendarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat clicks are filtered by the debouncing base before this forward.
    activity.onClick(view);
  }
}
