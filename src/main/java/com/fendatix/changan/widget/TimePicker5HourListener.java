/*
 * Stores the item picked on TimePicker5's hour wheel through setmHour, then calls
 * dateChangeListener.onChange when a listener is set, so observers hear of every hour pick.
 */
package com.fendatix.changan.widget;

class TimePicker5HourListener implements WheelView.OnSelectListener {

    final TimePicker5 picker;

    TimePicker5HourListener(TimePicker5 picker) {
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
