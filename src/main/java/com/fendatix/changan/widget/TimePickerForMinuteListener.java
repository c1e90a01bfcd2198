/*
 * Stores the item picked on TimePickerForMinute's wheel through setmMinute, then calls
 * dateChangeListener.onChanged only when a listener is set. The second callback, onItemChanged,
 * does nothing.
 */
package com.fendatix.changan.widget;

class TimePickerForMinuteListener implements WheelView.OnSelectListener {
    final TimePickerForMinute picker;

    TimePickerForMinuteListener(TimePickerForMinute timePickerForMinute) {
        this.picker = timePickerForMinute;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmMinute(item);

        if (null != picker.dateChangeListener) {
            picker.dateChangeListener.onChanged();
        }
    }

    @Override
    public void onItemChanged(int index, WheelView.WheelItem item) {

    }
}
