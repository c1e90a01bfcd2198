/*
 * Called from the calendar's onDayClicked; selected is true when the day is not yet marked.
 */
package com.fendatix.changan.widget.materialcalendarview;

/**
 * Told when the user taps an enabled day; selected is what the tap would make the day.
 */
public interface DateSelectionListener {
    boolean onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
