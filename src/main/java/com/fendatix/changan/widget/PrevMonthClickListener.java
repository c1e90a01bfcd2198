/*
 * Moves the calendar dialog's pager back one page on click; on the first page, at index 0, it
 * returns without changing anything.
 */
package com.fendatix.changan.widget;

import android.view.View;

class PrevMonthClickListener implements View.OnClickListener {
    final CalendarDialog dialog;

    PrevMonthClickListener(CalendarDialog calendarDialog) {
        this.dialog = calendarDialog;
    }

    @Override
    public void onClick(View view) {
        int index = dialog.viewPager.getCurrentItem();
        if (index == 0) {
            return;
        }
        dialog.viewPager.setCurrentItem(index - 1);
    }
}
