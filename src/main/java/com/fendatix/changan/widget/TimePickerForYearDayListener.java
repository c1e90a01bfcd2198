/*
 * Stores the day picked on TimePickerForYear's day wheel through setmDay; unlike the year and
 * month listeners, it notifies no listener after storing it.
 */
package com.fendatix.changan.widget;

class TimePickerForYearDayListener implements WheelView.OnSelectListener {
    final TimePickerForYear picker;

    TimePickerForYearDayListener(TimePickerForYear timePickerForYear) {
        this.picker = timePickerForYear;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmDay(item);
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
