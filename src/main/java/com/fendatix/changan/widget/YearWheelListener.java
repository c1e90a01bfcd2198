/*
 * Passes each settled year-wheel selection to its YearMonthPicker, then tells the picker's date
 * listener, if set; scroll events are ignored.
 */
package com.fendatix.changan.widget;

class YearWheelListener implements WheelView.OnSelectListener {

    final YearMonthPicker picker;

    YearWheelListener(YearMonthPicker widget) {
        picker = widget;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmYear(item);
        if (picker.dateChangeListener!=null) picker.dateChangeListener.onDateChanged();
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }
}
