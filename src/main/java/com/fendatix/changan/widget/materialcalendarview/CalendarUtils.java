/*
 * Static helpers that read the year and the zero-based month from a Calendar; the private
 * constructor keeps the class from being instantiated.
 */
package com.fendatix.changan.widget.materialcalendarview;

import java.util.Calendar;

/**
 * Reads the calendar fields the month views work with.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /** The zero-based month. */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }
}
