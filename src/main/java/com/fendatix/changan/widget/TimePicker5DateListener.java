/*
 * Handles a pick on TimePicker5's date wheel. It stores the item, then calls setHourRange with the
 * current hour and 24 when the pick is today, or with 0 and 24 for any other date. Next it resets
 * the hour wheel to its first item, and last it notifies dateChangeListener if one is set.
 */
package com.fendatix.changan.widget;

import java.util.Calendar;

class TimePicker5DateListener implements WheelView.OnSelectListener {
    /**
     * 当前控件的引用
     */
    final TimePicker5 picker;

    TimePicker5DateListener(TimePicker5 datePicker5) {
        this.picker = datePicker5;
    }

    @Override
    public void onItemSelected(int position, WheelView.WheelItem item) {
        picker.setmDate(item);

        // Today is detected by turning getDateIndex(currentTime) into a string and comparing it
        // with the picked item's value.
        if (("" + picker.getDateIndex(picker.currentTime)).equals(picker.getmDate().value)) {
            // 点了今天

            if (picker.currentTime.get(Calendar.HOUR_OF_DAY) > 40) {
                picker.setHourRange(picker.currentTime.get(Calendar.HOUR_OF_DAY), 24);
            } else {
                picker.setHourRange(picker.currentTime.get(Calendar.HOUR_OF_DAY), 24);
            }

        } else {
            // 点了其他日期
            picker.setHourRange(0, 24);
        }

        // Resetting the wheel to item 0 and storing that same item keeps the stored hour inside
        // the new range.
        picker.getmWheelHour().setDefault(0);
        picker.setmHour(picker.getmWheelHour().getItemList().get(0));

        if (picker.dateChangeListener != null) {
            picker.dateChangeListener.onChange();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
