/*
 * Stores the selected item in the YearMonthPicker through setmMonth, then fires its
 * OnDateChangeListener if one is set; drag-time scroll callbacks are ignored.
 */
package com.fendatix.changan.widget;

class MonthSelectListener implements WheelView.OnSelectListener {
    final YearMonthPicker picker;

    MonthSelectListener(YearMonthPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem item) {
        picker.setmMonth(item);
        if (picker.dateChangeListener != null) {
            picker.dateChangeListener.onDateChanged();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem item) {

    }

}
