/*
 * Handles a pick on TimePicker6's date wheel. It stores the item and compares the string form of
 * getDateIndex(currentTime) with the item's value. On a match it passes the current hour and 24 to
 * setHourRange, and otherwise it passes 0 and 24. Then it selects the hour wheel's first item,
 * stores that item, and notifies dateChangeListener if one is set.
 */
package com.fendatix.changan.widget;

import java.util.Calendar;

class TimePicker6DateListener implements WheelView.OnSelectListener {
    final TimePicker6 picker;

    TimePicker6DateListener(TimePicker6 timePicker6) {
        this.picker = timePicker6;
    }

    @Override
    public void onItemSelected(int index, WheelView.WheelItem wheelItem) {
        picker.setmDate(wheelItem);
        if (("" + picker.getDateIndex(picker.currentTime)).equals(picker.getmDate().value)) {
            // 点了今天
            if (picker.currentTime.get(Calendar.HOUR_OF_DAY) > 40) {
                picker.setHourRange(picker.currentTime.get(Calendar.HOUR_OF_DAY), 24);
            } else {
                picker.setHourRange(picker.currentTime.get(Calendar.HOUR_OF_DAY), 24);
            }
        } else {
            // 点了其他日期
            picker.setHourRange(0, 24);
        }

        // Selecting and storing item 0 keeps the stored hour matched to the rebuilt hour range.
        picker.getmWheelHour().setDefault(0);
        picker.setmHour(picker.getmWheelHour().getItemList().get(0));

        if (picker.dateChangeListener != null) {
            picker.dateChangeListener.onChange();
        }
    }

    @Override
    public void onItemScrolled(int index, WheelView.WheelItem wheelItem) {

    }
}
