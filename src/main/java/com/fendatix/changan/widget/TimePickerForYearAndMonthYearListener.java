/*
 * Stores the year picked on TimePickerForYearAndMonth's year wheel through setmYear, then calls
 * dateChangeListener.onDateChanged only when a listener is set, so observers see each year change.
 */
package com.fendatix.changan.widget;

class TimePickerForYearAndMonthYearListener implements WheelView.OnSelectListener {
    final TimePickerForYearAndMonth picker;

    TimePickerForYearAndMonthYearListener(TimePickerForYearAndMonth timePickerForYearAndMonth) {
        this.picker = timePickerForYearAndMonth;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmYear(item);

        if (null != picker.dateChangeListener) {
            picker.dateChangeListener.onDateChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
