/*
 * Confirms a year and month chosen in the TimePickerForYearAndMonth dialog. The picked values are
 * checked against the calendar widget's limits. A rejected choice shows a toast and leaves the
 * dialog open; an accepted choice moves the calendar to that month and then closes the dialog.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.widget.TimePickerForYearAndMonth;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

class SelectTimeMonthPickerListener implements View.OnClickListener {

    final TimePickerForYearAndMonth monthPicker;
    final SelectTimeFromCalendarActivity activity;
    final MaterialDialog dialog;

    SelectTimeMonthPickerListener(SelectTimeFromCalendarActivity activity, TimePickerForYearAndMonth monthPicker, MaterialDialog dialog) {
        this.activity = activity;
        this.monthPicker = monthPicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // parseInt throws NumberFormatException if a picker value is not a plain integer string,
        // and nothing here catches it.
        int pickYear = Integer.parseInt(monthPicker.getmYear().value);
        int pickMonth = Integer.parseInt(monthPicker.getmMonth().value);
        CalendarDay maxCalendarDay = activity.widget.getMaximumDate();
        CalendarDay minCalendarDay = activity.widget.getMinimumDate();
        // 小于当前日历显示的最小月
        if ((pickYear == minCalendarDay.getYear() && pickMonth < CalendarDay.today().getMonth()) || pickYear < minCalendarDay.getYear()) {
            activity.showToast("不能选择小于当前月份的时间");
            return;
        }
        // 大于当前日历显示的最大月
        if ((pickYear == maxCalendarDay.getYear() && pickMonth > maxCalendarDay.getMonth()) || pickYear > maxCalendarDay.getYear()) {
            activity.showToast("选择月份过大，至多选择到" + maxCalendarDay.getYear() + "年" + (maxCalendarDay.getMonth() + 1) + "月");
            return;
        }
        CalendarDay clickDay = new CalendarDay(pickYear, pickMonth, 0);
        // The dialog is dismissed only after setCurrentDate, and only on this accepted path.
        activity.widget.setCurrentDate(clickDay);
        dialog.dismiss();
    }
}
