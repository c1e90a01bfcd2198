/*
 * Moves the calendar dialog's pager forward one page on click, reading the current index first and
 * returning early when that index is not below the page count.
 */
package com.fendatix.changan.widget;

import android.view.View;

class NextMonthClickListener implements View.OnClickListener {
    final CalendarDialog dialog;

    NextMonthClickListener(CalendarDialog calendarDialog) {
        this.dialog = calendarDialog;
    }

    @Override
    public void onClick(View v) {
        int index = dialog.viewPager.getCurrentItem();
        if (index >= dialog.pageViews.size()) {
            return;
        }
        dialog.viewPager.setCurrentItem(index + 1);
    }
}
