package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.DayDescriptor;

import java.util.Calendar;

/**
 * Styles each calendar day for time selection. Rules run in order and later ones override earlier
 * ones.
 */
class ShortSelectTimeDayDecorator implements com.fendatix.changan.widget.materialcalendarview.DecoratedCalendarView.DayDecorator
{
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectTimeDayDecorator(ShortSelectTimeFromCalendarActivity shortselecttimefromcalendaractivity)
    {

        super();
        activity = shortselecttimefromcalendaractivity;
    }

    @Override
    public DayDescriptor decorate(CalendarDay calendarday)
    {
        DayDescriptor calendardaystyle;
        // null means default styling for any day that no rule below matches.
        calendardaystyle = null;
        if(activity.disabledDays != null && activity.disabledDays.size() > 0)
        {
            // The loop continues after a match, so duplicate disabled days just reapply the same
            // style.
            for(int i = 0; i < activity.disabledDays.size(); i++)
                if(((CalendarDay)activity.disabledDays.get(i)).equals(calendarday))
                {
                    if(calendardaystyle == null)
                        calendardaystyle = new DayDescriptor();
                    calendardaystyle.enabled = false;
                    calendardaystyle.text = " ";
                    calendardaystyle.colorRes = R.color.light_black;
                }

        }
        if(activity.pendingDay != null && activity.pendingDay.equals(calendarday))
        {
            if(calendardaystyle == null)
                calendardaystyle = new DayDescriptor();
            calendardaystyle.enabled = false;
            calendardaystyle.text = " ";
            calendardaystyle.colorRes = R.color.light_black;
        }
        if(CalendarDay.today().equals(calendarday))
        {
            // Today always gets a fresh style, which discards any disabled or pending settings
            // made above.
            calendardaystyle = new DayDescriptor();
            calendardaystyle.text = "今天";
            calendardaystyle.colorRes = R.color.light_black;
        }
        if(activity.takeDay != null && activity.takeDay.equals(calendarday))
        {
            if(calendardaystyle == null)
                calendardaystyle = new DayDescriptor();
            // The take and return days are forced enabled even if they were disabled above. When
            // both fall on one day, the return label wins.
            calendardaystyle.enabled = true;
            calendardaystyle.text = "取车";
            calendardaystyle.colorRes = R.color.green_main_color;
        }
        if(activity.returnDay != null && activity.returnDay.equals(calendarday))
        {
            if(calendardaystyle == null)
                calendardaystyle = new DayDescriptor();
            calendardaystyle.enabled = true;
            calendardaystyle.text = "还车";
            calendardaystyle.colorRes = R.color.green_main_color;
        }
        if(calendarday.isInRange(activity.rangeStart, activity.rangeEnd))
        {
            if(calendardaystyle == null)
                calendardaystyle = new DayDescriptor();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(activity.rangeStart.getDate());
            // Zeroing the time of day on both dates leaves a difference of whole days.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(calendarday.getDate());
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            long l = calendar.getTimeInMillis();
            long l1 = calendar1.getTimeInMillis();
            // Whole days from the start of the range, used as index into the price list
            int j = (int)((l1 - l) / 0x5265c00L);
            // A null, empty or too-short price list leaves the price unset instead of throwing.
            if(activity.prices != null && activity.prices.size() > 0 && j >= 0 && j < activity.prices.size())
                calendardaystyle.subText = activity.prices.get(j);
        }
        return calendardaystyle;
    }
}
