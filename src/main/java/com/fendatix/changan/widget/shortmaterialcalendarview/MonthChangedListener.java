package com.fendatix.changan.widget.shortmaterialcalendarview;

/**
 * Told when the calendar shows another month.
 */
public interface MonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
