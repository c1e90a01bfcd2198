/*
 * Works out the look of each calendar cell from fields of SelectTimeFromCalendarActivity. Disabled
 * days and firstDay are greyed and blanked, today is labelled, the chosen pick-up and return days
 * are labelled and enabled, and days between startDay and endDay get a price from recentPrices as
 * subtext. The rules run in a fixed order on one shared descriptor, so later rules overwrite
 * earlier ones. A day that no rule touches returns null.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.DayDescriptor;
import com.fendatix.changan.widget.materialcalendarview.DecoratedCalendarView;

import java.util.Calendar;

class SelectTimeDayDecorator implements DecoratedCalendarView.DayDecorator {

    final SelectTimeFromCalendarActivity activity;

    SelectTimeDayDecorator(SelectTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public DayDescriptor decorate(CalendarDay day) {
        DayDescriptor descriptor = null;
        // 不可选的日期
        if (activity.disabledDays != null && activity.disabledDays.size() > 0) {
            for (int i = 0; i < activity.disabledDays.size(); i++) {
                if (activity.disabledDays.get(i).equals(day)) {
                    if (descriptor == null) {
                        descriptor = new DayDescriptor();
                    }
                    descriptor.enabled = false;
                    descriptor.text = " ";
                    descriptor.colorRes = R.color.light_black;
                }
            }
        }
        // firstDay is greyed, blanked and made unselectable exactly like a disabled day.
        if (activity.firstDay != null && activity.firstDay.equals(day)) {
            if (descriptor == null) {
                descriptor = new DayDescriptor();
            }
            descriptor.enabled = false;
            descriptor.text = " ";
            descriptor.colorRes = R.color.light_black;
        }
        // 今天
        if (CalendarDay.today().equals(day)) {
            descriptor = new DayDescriptor();
            descriptor.text = "今天";
            descriptor.colorRes = R.color.light_black;
        }
        // 已选择的取还车时间
        if (activity.takeDay != null && activity.takeDay.equals(day)) {
            if (descriptor == null) {
                descriptor = new DayDescriptor();
            }
            descriptor.enabled = true;
            descriptor.text = "取车";
            descriptor.colorRes = R.color.green_main_color;
        }
        if (activity.returnDay != null && activity.returnDay.equals(day)) {
            if (descriptor == null) {
                descriptor = new DayDescriptor();
            }
            descriptor.enabled = true;
            descriptor.text = "还车";
            descriptor.colorRes = R.color.green_main_color;
        }
        // Both dates are cut to midnight before subtracting, so the time of day cannot shift the
        // index. For a day two days after startDay the difference is 172800000 ms, which divided
        // by 86400000 gives index 2, the third price.
        if (day.isInRange(activity.startDay, activity.endDay)) {
            if (descriptor == null) {
                descriptor = new DayDescriptor();
            }
            Calendar startC = Calendar.getInstance();
            startC.setTime(activity.startDay.getDate());
            startC.set(Calendar.HOUR_OF_DAY, 0);
            startC.set(Calendar.MINUTE, 0);
            startC.set(Calendar.SECOND, 0);
            startC.set(Calendar.MILLISECOND, 0);
            Calendar dayC = Calendar.getInstance();
            dayC.setTime(day.getDate());
            dayC.set(Calendar.HOUR_OF_DAY, 0);
            dayC.set(Calendar.MINUTE, 0);
            dayC.set(Calendar.SECOND, 0);
            dayC.set(Calendar.MILLISECOND, 0);
            long startTime = startC.getTimeInMillis();
            long nowTime = dayC.getTimeInMillis();
            int dayIndex = (int) ((nowTime - startTime) / (1000 * 60 * 60 * 24));
            // The bounds check leaves subText unset when the range is longer than the price list
            // or the index falls before startDay.
            if (activity.recentPrices != null && activity.recentPrices.size() > 0) {
                if (dayIndex >= 0 && dayIndex < activity.recentPrices.size()) {
                    descriptor.subText = activity.recentPrices.get(dayIndex);
                }
            }
        }
        return descriptor;
    }
}
