/*
 * Stores the month picked on TimePickerForYear's month wheel through setmMonth, then calls
 * monthChangeListener.onMonthChanged only when that listener is set; scroll callbacks do nothing.
 */
package com.fendatix.changan.widget;

class TimePickerForYearMonthListener implements WheelView.OnSelectListener {
    final TimePickerForYear picker;

    TimePickerForYearMonthListener(TimePickerForYear timePickerForYear) {

        this.picker = timePickerForYear;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmMonth(item);

        if (null != picker.monthChangeListener) {
            picker.monthChangeListener.onMonthChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
