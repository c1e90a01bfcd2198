/*
 * Turns the four picked indices of an options picker into one time string, shows it in the
 * fragment's tvtime and hands it to the shared CarInfoFragmentNew instance.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.widget.picker.listener.OptionsSelectListener;

import java.util.List;

class BookingCarTimePickerListener implements OptionsSelectListener {
    final BookingCarFragment fragment;
    final List yearItems;
    final List monthItems;
    final List dayItems;
    final List timeItems;

    BookingCarTimePickerListener(BookingCarFragment fragment, List yearItems, List monthItems, List dayItems, List timeItems) {
        this.fragment = fragment;
        this.yearItems = yearItems;
        this.monthItems = monthItems;
        this.dayItems = dayItems;
        this.timeItems = timeItems;
    }

    @Override
    public void onOptionsSelected(int yearIndex, int monthIndex, int dayIndex, int timeIndex, View view) {
        // Each index must be within its list and each list must hold Strings, or get and the cast
        // throw; the day and time parts are joined with two spaces.
        String selectedTime = (String) this.yearItems.get(yearIndex) + (String) this.monthItems.get(monthIndex) + (String) this.dayItems.get(dayIndex) + "  " + (String) this.timeItems.get(timeIndex);
        // Every 年 and 月 becomes "-" and every 日 becomes a space, so items "X年", "Y月", "Z日" and
        // time T give "X-Y-Z   T" with three spaces before T.
        selectedTime = selectedTime.replace("年", "-").replace("月", "-").replace("日", " ");
        this.fragment.tvtime.setText(selectedTime);
        CarInfoFragmentNew.getInstance().setReturnAddress(selectedTime);
    }
}
