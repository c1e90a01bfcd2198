/*
 * Keeps the calendar dialog's month title in step with its pager. When a page is selected, it
 * reads that page's Calendar from the dialog's calendars list and writes the year and month label.
 * Scroll callbacks do nothing.
 */
package com.fendatix.changan.widget;

import android.support.v4.view.ViewPager;

import com.fendatix.changan.utils.DateUtils;

import java.util.Calendar;

class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {
    final CalendarDialog dialog;

    CalendarPageChangeListener(CalendarDialog calendarDialog) {

        this.dialog = calendarDialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes calendars directly, since setupPages adds calendars and page views in
        // the same order.
        Calendar calendar = dialog.calendars.get(position);
        String dateText = DateUtils.getYear(calendar) + "年" + DateUtils.getMonth(calendar) + "月";
        dialog.monthText.setText(dateText);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
