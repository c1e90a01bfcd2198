/*
 * Applies a year and month picked in a dialog to the calendar widget, within the widget's range.
 * Values before the allowed range produce a toast, and values past the maximum date produce a
 * toast naming the last allowed month. Otherwise the calendar jumps to that month and the dialog
 * closes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.widget.TimePickerForYearAndMonth;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

class MonthPickerConfirmListener implements View.OnClickListener {
    final SelectTimeShortCalendarActivity activity;
    final MaterialDialog dialog;
    final TimePickerForYearAndMonth picker;

    MonthPickerConfirmListener(SelectTimeShortCalendarActivity selectTimeShortCalendarActivity, TimePickerForYearAndMonth timePickerForYearAndMonth, MaterialDialog dialog) {
        this.activity = selectTimeShortCalendarActivity;
        this.picker = timePickerForYearAndMonth;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int year = Integer.parseInt(this.picker.getmYear().value);
        int month = Integer.parseInt(this.picker.getmMonth().value);
        CalendarDay maximumDate = this.activity.widget.getMaximumDate();
        CalendarDay minimumDate = this.activity.widget.getMinimumDate();
        // Earlier years are rejected outright. Within the minimum date's year, the month is
        // compared with today's month.
        if ((year == minimumDate.getYear() && month < CalendarDay.today().getMonth()) || year < minimumDate.getYear()) {
            this.activity.showToast("不能选择小于当前月份的时间");
        } else if ((year != maximumDate.getYear() || month <= maximumDate.getMonth()) && year <= maximumDate.getYear()) {
            this.activity.widget.setCurrentDate(new CalendarDay(year, month, 0));
            this.dialog.dismiss();
        } else {
            // The stored month is displayed plus one, so a maximum month value of 5 appears as 6
            // in the toast.
            this.activity.showToast("选择月份过大，至多选择到" + maximumDate.getYear() + "年" + (maximumDate.getMonth() + 1) + "月");
        }
    }
}
