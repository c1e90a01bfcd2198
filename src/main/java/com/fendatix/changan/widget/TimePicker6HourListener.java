/*
 * Stores the item picked on TimePicker6's hour wheel through setmHour, then calls
 * dateChangeListener.onChange only when a listener is set, so observers learn of each hour pick.
 */
package com.fendatix.changan.widget;

class TimePicker6HourListener implements WheelView.OnSelectListener {
    final TimePicker6 picker;

    TimePicker6HourListener(TimePicker6 timePicker6) {
        this.picker = timePicker6;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem wheelItem) {
        picker.setmHour(wheelItem);
        if (null != picker.dateChangeListener) {
            picker.dateChangeListener.onChange();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem wheelItem) {

    }
}
