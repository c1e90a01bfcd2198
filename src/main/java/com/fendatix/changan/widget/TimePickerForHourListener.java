/*
 * Stores the item picked on TimePickerForHour's hour wheel through setmHour, then calls
 * dateChangeListener.onChange only when a listener is set, so observers learn of each pick.
 */
package com.fendatix.changan.widget;

class TimePickerForHourListener implements WheelView.OnSelectListener {

    final TimePickerForHour picker;

    TimePickerForHourListener(TimePickerForHour picker) {
        this.picker = picker;
    }
    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmHour(item);
        if (null != picker.dateChangeListener) {
            picker.dateChangeListener.onChange();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
