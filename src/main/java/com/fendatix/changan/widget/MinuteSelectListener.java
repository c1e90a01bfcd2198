/*
 * Stores each selected wheel item in the TimePicker4 through setmMin; no change listener is
 * called, and drag-time scroll callbacks are ignored.
 */
package com.fendatix.changan.widget;

class MinuteSelectListener implements WheelView.OnSelectListener {
    final TimePicker4 picker;

    MinuteSelectListener(TimePicker4 picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmMin(item);
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }

}
