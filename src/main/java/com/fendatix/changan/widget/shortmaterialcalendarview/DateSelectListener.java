package com.fendatix.changan.widget.shortmaterialcalendarview;

/**
 * Told when the user taps an enabled day; selected is what the tap would make the day.
 */
public interface DateSelectListener {
    boolean onDateClick(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
