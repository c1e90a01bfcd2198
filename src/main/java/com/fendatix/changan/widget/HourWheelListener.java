/*
 * Passes each settled hour-wheel selection to the ShortTimePickerForHour it was built with, then
 * tells that picker's date listener, if one is set; scroll events are ignored.
 */
package com.fendatix.changan.widget;

class HourWheelListener implements WheelView.OnSelectListener {

    final ShortTimePickerForHour picker;

    HourWheelListener(ShortTimePickerForHour widget) {
        picker = widget;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmHour(item);
        if (picker.dateChangeListener != null) {
            picker.dateChangeListener.onDateChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
