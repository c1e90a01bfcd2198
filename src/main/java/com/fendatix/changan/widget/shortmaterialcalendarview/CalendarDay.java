package com.fendatix.changan.widget.shortmaterialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the short rent calendar: year, zero-based month and day of month, kept as given (a day of 0
 * stands for the start of its month when days are compared).
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;
    private Calendar calendar;
    private Date date;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(Calendar calendar) {
        return calendar == null ? null : new CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The day at midnight; the same instance on every call, so changes to it are kept. */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
        }
        return calendar;
    }

    public Date getDate() {
        if (date == null) {
            date = getCalendar().getTime();
        }
        return date;
    }

    public boolean isBefore(CalendarDay other) {
        return compareTo(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compareTo(other) > 0;
    }

    /** Whether this day lies between min and max, both included; a null bound is open. */
    public boolean isInRange(CalendarDay min, CalendarDay max) {
        return !(min != null && isBefore(min)) && !(max != null && isAfter(max));
    }

    private int compareTo(CalendarDay other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return day == other.day ? 0 : (day < other.day ? -1 : 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
