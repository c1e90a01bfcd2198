/*
 * Passes a click to SelectTimeFromCalendarActivity.onClick, including the tapped View. Because it
 * extends DebouncingOnClickListener, a click that overlaps one still in progress never reaches the
 * activity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalendarTimeClickListener3 extends DebouncingOnClickListener {
  final SelectTimeFromCalendarActivity$$ViewBinder binder;
  final SelectTimeFromCalendarActivity activity;

  CalendarTimeClickListener3(SelectTimeFromCalendarActivity$$ViewBinder binder, SelectTimeFromCalendarActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
