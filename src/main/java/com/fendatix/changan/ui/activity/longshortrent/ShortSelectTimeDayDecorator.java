/*
 * Builds the display style for one calendar day from the activity's state and returns null when no
 * rule applies. The rules run in a fixed order, and later rules overwrite fields set by earlier
 * ones. Disabled days and the pending day are greyed out and disabled, and today gets its own
 * label. The take and return days are enabled with green labels, and days inside the selected
 * range get a price subtext.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.DayDescriptor;

import java.util.Calendar;

class ShortSelectTimeDayDecorator implements com.fendatix.changan.widget.materialcalendarview.DecoratedCalendarView.DayDecorator
{
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectTimeDayDecorator(ShortSelectTimeFromCalendarActivity activity)
    {

        super();
        this.activity = activity;
    }

    @Override
    public DayDescriptor decorate(CalendarDay day)
    {
        DayDescriptor dayStyle;
        dayStyle = null;
        if(activity.disabledDays != null && activity.disabledDays.size() > 0)
        {
            for(int i = 0; i < activity.disabledDays.size(); i++)
                if(activity.disabledDays.get(i).equals(day))
                {
                    // A day that matches more than once still gets a single descriptor, which is
                    // reused and overwritten.
                    if(dayStyle == null)
                        dayStyle = new DayDescriptor();
                    dayStyle.enabled = false;
                    dayStyle.text = " ";
                    dayStyle.colorRes = R.color.light_black;
                }

        }
        if(activity.pendingDay != null && activity.pendingDay.equals(day))
        {
            if(dayStyle == null)
                dayStyle = new DayDescriptor();
            dayStyle.enabled = false;
            dayStyle.text = " ";
            dayStyle.colorRes = R.color.light_black;
        }
        // Today always starts a fresh descriptor, which drops any disabled styling set above;
        // enabled is left at its default value.
        if(CalendarDay.today().equals(day))
        {
            dayStyle = new DayDescriptor();
            dayStyle.text = "今天";
            dayStyle.colorRes = R.color.light_black;
        }
        // The take and return rules run after today and reuse its descriptor, so their label
        // replaces the today label on the same day. When take and return fall on the same day, the
        // return label is shown.
        if(activity.takeDay != null && activity.takeDay.equals(day))
        {
            if(dayStyle == null)
                dayStyle = new DayDescriptor();
            dayStyle.enabled = true;
            dayStyle.text = "取车";
            dayStyle.colorRes = R.color.green_main_color;
        }
        if(activity.returnDay != null && activity.returnDay.equals(day))
        {
            if(dayStyle == null)
                dayStyle = new DayDescriptor();
            dayStyle.enabled = true;
            dayStyle.text = "还车";
            dayStyle.colorRes = R.color.green_main_color;
        }
        // Range days keep the text and colour set by the rules above and only gain a price
        // subtext.
        if(day.isInRange(activity.rangeStart, activity.rangeEnd))
        {
            if(dayStyle == null)
                dayStyle = new DayDescriptor();
            Calendar rangeStartDate = Calendar.getInstance();
            rangeStartDate.setTime(activity.rangeStart.getDate());
            // Zeroing the time of day on both dates leaves a difference of whole days.
            rangeStartDate.set(Calendar.HOUR_OF_DAY, 0);
            rangeStartDate.set(Calendar.MINUTE, 0);
            rangeStartDate.set(Calendar.SECOND, 0);
            rangeStartDate.set(Calendar.MILLISECOND, 0);
            Calendar dayDate = Calendar.getInstance();
            dayDate.setTime(day.getDate());
            dayDate.set(Calendar.HOUR_OF_DAY, 0);
            dayDate.set(Calendar.MINUTE, 0);
            dayDate.set(Calendar.SECOND, 0);
            dayDate.set(Calendar.MILLISECOND, 0);
            long rangeStartMillis = rangeStartDate.getTimeInMillis();
            long dayMillis = dayDate.getTimeInMillis();
            // Whole days from the start of the range, used as index into the price list
            int dayIndex = (int)((dayMillis - rangeStartMillis) / 0x5265c00L);
            // 0x5265c00 is 86,400,000, the number of milliseconds in a day. A day two days after
            // rangeStart gives 172,800,000 / 86,400,000 = 2 and so uses prices.get(2). An index
            // outside the price list leaves subText unset.
            if(activity.prices != null && activity.prices.size() > 0 && dayIndex >= 0 && dayIndex < activity.prices.size())
                dayStyle.subText = activity.prices.get(dayIndex);
        }
        return dayStyle;
    }
}
