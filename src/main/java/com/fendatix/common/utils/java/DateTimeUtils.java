/*
 * Formats and parses date text with SimpleDateFormat in Locale.CHINA, and reads or shifts times
 * through Calendar in the default time zone. Parsing gives null instead of throwing, and both
 * getDateTime forms build on StrToDate. getDiff divides a millisecond gap by a TIME_UNIT, and
 * getFormatCalendar rounds the current time up to a minute step.
 */
package com.fendatix.common.utils.java;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting, parsing and arithmetic in the device's time zone.
 */
public class DateTimeUtils {

    /**
     * Unit of a time difference, with its length in milliseconds.
     */
    public enum TIME_UNIT {
        /**
         * The only unit; getDiff divides by its 60000 ms.
         */
        MINS(60 * 1000L);

        final long millis;

        TIME_UNIT(long millis) {
            this.millis = millis;
        }
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public static String formatDate(Date date, String pattern) {
        // A new formatter on every call, because SimpleDateFormat keeps state while it works and
        // must not be shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses text by the pattern; null when it does not match.
     */
    public static Date StrToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm", or a bare "yyyy-MM-dd" as that day's midnight; null for other
     * text.
     */
    public static Date getDateTime(String text) {
        // The time pattern goes first because the date-only one would also accept "2019-05-06
        // 08:00" and lose the time.
        Date date = StrToDate(text, "yyyy-MM-dd HH:mm");
        return date != null ? date : StrToDate(text, "yyyy-MM-dd");
    }

    /**
     * Rewrites a date text in the pattern, dropping what follows it: "2019-05-06 08:00:00" with
     * "yyyy-MM-dd" gives "2019-05-06". Text that does not match is returned as it is.
     */
    public static String getDateTime(String text, String pattern) {
        // parse reads only the leading part that matches and ignores the rest; this is what drops
        // the seconds.
        Date date = StrToDate(text, pattern);
        return date == null ? text : formatDate(date, pattern);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    public static int getCurrentHourBy24() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Whole units from start to end, negative when end is earlier.
     */
    public static long getDiff(Date start, Date end, TIME_UNIT unit) {
        // Integer division truncates toward zero: 90 seconds gives 1 minute, and minus 90 seconds
        // gives -1.
        return (end.getTime() - start.getTime()) / unit.millis;
    }

    public static long getDiff(Calendar start, Calendar end, TIME_UNIT unit) {
        return getDiff(start.getTime(), end.getTime(), unit);
    }

    /**
     * Chinese weekday name for a Calendar.DAY_OF_WEEK value: Calendar.SUNDAY gives "日".
     */
    public static String getWeekChineseName(int dayOfWeek) {
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, giving indices 0 to 6; 8 wraps to index 0,
        // and 0 gives index -1 and throws.
        return WEEK_NAMES[(dayOfWeek - Calendar.SUNDAY) % 7];
    }

    /**
     * Now, moved up to the next whole step of minutes with seconds cleared: at 10:43 a step of
     * 10 gives 10:50, and 10:40:30 gives 10:40.
     */
    public static Calendar getFormatCalendar(int stepMinutes) {
        return getFormatCalendar(0, stepMinutes);
    }

    /**
     * As getFormatCalendar(stepMinutes), counted from offsetMinutes after now.
     */
    public static Calendar getFormatCalendar(int offsetMinutes, int stepMinutes) {
        Calendar calendar = Calendar.getInstance();
        // The offset is added before rounding: at 10:43, an offset of 30 and a step of 15 give
        // 11:13, then 11:15.
        calendar.add(Calendar.MINUTE, offsetMinutes);
        // Seconds are cleared first, so only the minute field decides whether the time moves up.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A step of 0 throws ArithmeticException. Rounding past minute 59 carries into the next
        // hour through add, so 10:55 with a step of 10 gives 11:00.
        int rest = calendar.get(Calendar.MINUTE) % stepMinutes;
        if (rest != 0) {
            calendar.add(Calendar.MINUTE, stepMinutes - rest);
        }
        return calendar;
    }
}
