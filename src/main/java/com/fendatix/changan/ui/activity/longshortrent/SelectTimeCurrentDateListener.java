/*
 * Opens the year-and-month picker at the month the calendar widget shows. It reads
 * widget.getCurrentDate at click time and passes that value to showYearMonthPicker.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

class SelectTimeCurrentDateListener implements View.OnClickListener {

    final SelectTimeFromCalendarActivity activity;

    SelectTimeCurrentDateListener(SelectTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CalendarDay currentDate = activity.widget.getCurrentDate();
        activity.showYearMonthPicker(currentDate);
    }
}
