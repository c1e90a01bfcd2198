/*
 * Stores the month picked on TimePickerForYearAndMonth's month wheel through setmMonth, then calls
 * dateChangeListener.onDateChanged only when a listener is set, so observers see each month
 * change.
 */
package com.fendatix.changan.widget;

class TimePickerForYearAndMonthMonthListener implements WheelView.OnSelectListener {

    final TimePickerForYearAndMonth picker;

    TimePickerForYearAndMonthMonthListener(TimePickerForYearAndMonth timePickerForYearAndMonth) {
        this.picker = timePickerForYearAndMonth;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmMonth(item);

        if (null != picker.dateChangeListener) {
            picker.dateChangeListener.onDateChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
