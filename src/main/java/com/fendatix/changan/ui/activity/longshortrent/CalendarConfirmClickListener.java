/*
 * Checks the year and month chosen in a YearMonthPicker against the calendar widget's minimum and
 * maximum dates, then moves the widget to that month and closes the dialog. A rejected choice
 * shows a toast and returns before dismiss, so the dialog stays open for another try.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.widget.YearMonthPicker;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

/**
 * 日历布局 确认
 */
class CalendarConfirmClickListener implements View.OnClickListener {
    private final ShortSelectTimeFromCalendarActivity activity;
    private final YearMonthPicker yearMonthPicker;
    private final MaterialDialog dialog;

    CalendarConfirmClickListener(ShortSelectTimeFromCalendarActivity activity,
                                        YearMonthPicker yearMonthPicker,
                                        MaterialDialog dialog) {
        super();
        this.activity = activity;
        this.yearMonthPicker = yearMonthPicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // parseInt throws NumberFormatException if a picker value is not numeric.
        int year = Integer.parseInt(yearMonthPicker.getmYear().value);
        int month = Integer.parseInt(yearMonthPicker.getmMonth().value);
        CalendarDay maxDay = activity.widget.getMaximumDate();
        CalendarDay minDay = activity.widget.getMinimumDate();
        // Refuses a year before the minimum year, or the minimum year with a month earlier than
        // today's month.
        if (year == minDay.getYear() && month < CalendarDay.today().getMonth()
                || year < minDay.getYear()) {
            activity.showToast("不能选择小于当前月份的时间");
            return;
        }
        if (year == maxDay.getYear() && month > maxDay.getMonth()
                || year > maxDay.getYear()) {
            // The +1 turns CalendarDay's zero-based month into the one shown to people, so a
            // getMonth() of 5 prints as 6.
            activity.showToast("选择月份过大，至多选择到"
                    + maxDay.getYear() + "年" + (maxDay.getMonth() + 1) + "月");
            return;
        }

        CalendarDay calendarDay = new CalendarDay(year, month, 0);
        activity.widget.setCurrentDate(calendarDay);
        dialog.dismiss();
    }
}
