/*
 * Opens the activity's year-month picker, starting from the date that the activity's calendar
 * widget reports as current.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

class CurrentDateClickListener implements View.OnClickListener {
  final SelectTimeShortCalendarActivity activity;

  CurrentDateClickListener(SelectTimeShortCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    CalendarDay result = activity.widget.getCurrentDate();
    activity.showYearMonthPicker(result);
  }
}
