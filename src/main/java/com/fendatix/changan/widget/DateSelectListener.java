/*
 * Stores each selected wheel item in the TimePicker4 through setmDate, then calls its
 * dateChangeListener if one is set; scroll callbacks during a drag are ignored.
 */
package com.fendatix.changan.widget;

class DateSelectListener implements WheelView.OnSelectListener {
    final TimePicker4 picker;

    DateSelectListener(TimePicker4 picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmDate(item);
        if (picker.dateChangeListener != null) {
            picker.dateChangeListener.onChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }

}
