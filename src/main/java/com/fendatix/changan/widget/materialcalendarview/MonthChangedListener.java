/*
 * Called from setCurrentDate after the redraw, when year or month changed.
 */
package com.fendatix.changan.widget.materialcalendarview;

/**
 * Told when the calendar shows another month.
 */
public interface MonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
