/*
 * Builds the look of each day in the continue-time calendar from state held by
 * SelectContinueTimeFromCalendarActivity. The checks run in a fixed order and share one
 * descriptor, so later checks change what earlier ones set. Disabled days get blank text and are
 * turned off. Today gets "今天" on a fresh descriptor. The pick-up and return days are turned off
 * and labelled "取车" and "还车". The chosen day is labelled "续租" in green. Any day between baseDay
 * and maxDay also gets a price subtext. A day that matches no check returns null.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.DayDescriptor;
import com.fendatix.changan.widget.materialcalendarview.DecoratedCalendarView;

import java.util.Calendar;

class SelectContinueTimeDecorator implements DecoratedCalendarView.DayDecorator {
    final SelectContinueTimeFromCalendarActivity activity;


    SelectContinueTimeDecorator(SelectContinueTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public DayDescriptor decorate(CalendarDay day) {
        DayDescriptor descriptor = null;
        // Each entry equal to the day disables it; duplicates only set the same fields again.
        if (activity.disabledDays != null && activity.disabledDays.size() > 0) {
            for (int i = 0; i < activity.disabledDays.size(); i++) {
                if (activity.disabledDays.get(i).equals(day)) {
                    descriptor = descriptor == null ? new DayDescriptor() : descriptor;
                    descriptor.enabled = false;
                    descriptor.text = " ";
                    descriptor.colorRes = R.color.light_black;
                }
            }
        }
        // A new descriptor replaces any disabled state set above, so today stays enabled even if
        // it is in disabledDays.
        if (CalendarDay.today().equals(day)) {
            descriptor = new DayDescriptor();
            descriptor.text = "今天";
            descriptor.colorRes = R.color.light_black;
        }
        // Reuses today's descriptor if there is one, so the pick-up day falling on today shows
        // "取车" and is disabled.
        if (activity.takeDay != null && activity.takeDay.equals(day)) {
            descriptor = descriptor == null ? new DayDescriptor() : descriptor;
            descriptor.enabled = false;
            descriptor.text = "取车";
            descriptor.colorRes = R.color.light_black;
        }
        if (activity.returnDay != null && activity.returnDay.equals(day)) {
            descriptor = descriptor == null ? new DayDescriptor() : descriptor;
            descriptor.enabled = false;
            descriptor.text = "还车";
            descriptor.colorRes = R.color.light_black;
        }
        // Only text and colour are set here, so a chosen day that is also disabled stays disabled.
        if (activity.selectedDay != null && activity.selectedDay.equals(day)) {
            descriptor = descriptor == null ? new DayDescriptor() : descriptor;
            descriptor.text = "续租";
            descriptor.colorRes = R.color.green_main_color;
        }
        // Both dates are cut to midnight before subtracting: if baseDay is the 10th and this day
        // is the 12th, the gap is 2 and recentPrices.get(2) becomes the subtext. recentPrices must
        // be non-null here.
        if (day.isInRange(activity.baseDay, activity.maxDay)) {
            descriptor = descriptor == null ? new DayDescriptor() : descriptor;
            Calendar baseCalendar = Calendar.getInstance();
            baseCalendar.setTime(activity.baseDay.getDate());
            baseCalendar.set(Calendar.HOUR_OF_DAY, 0);
            baseCalendar.set(Calendar.MINUTE, 0);
            baseCalendar.set(Calendar.SECOND, 0);
            baseCalendar.set(Calendar.MILLISECOND, 0);
            Calendar calendarshow = Calendar.getInstance();
            calendarshow.setTime(day.getDate());
            calendarshow.set(Calendar.HOUR_OF_DAY, 0);
            calendarshow.set(Calendar.MINUTE, 0);
            calendarshow.set(Calendar.SECOND, 0);
            calendarshow.set(Calendar.MILLISECOND, 0);
            // whole days since baseDay, used as index into the price list
            long between_days = (calendarshow.getTimeInMillis() - baseCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24);
            // Offsets outside the price list leave subText unset rather than failing.
            if (between_days >= 0 && between_days < activity.recentPrices.size()) {
                descriptor.subText = activity.recentPrices.get((int) between_days);
            }
        }
        // Null means the calendar draws the day with no decoration.
        return descriptor;
    }
}
