/*
 * Stores each selected wheel item in the TimePicker4 through setmHour, then calls its
 * hourChangeListener if one is set; drag-time scroll callbacks are ignored.
 */
package com.fendatix.changan.widget;

class HourSelectListener implements WheelView.OnSelectListener {
    final TimePicker4 picker;

    HourSelectListener(TimePicker4 picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmHour(item);
        if (picker.hourChangeListener != null) {
            picker.hourChangeListener.onChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }

}
