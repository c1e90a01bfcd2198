/*
 * Stores the year picked on TimePickerForYear's year wheel through setmYear, then calls
 * yearChangeListener.onYearChanged only when that listener is set; scroll callbacks do nothing.
 */
package com.fendatix.changan.widget;

class TimePickerForYearListener implements WheelView.OnSelectListener {
    final TimePickerForYear picker;

    TimePickerForYearListener(TimePickerForYear timePickerForYear) {
        this.picker = timePickerForYear;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmYear(item);

        if (null != picker.yearChangeListener) {
            picker.yearChangeListener.onYearChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
