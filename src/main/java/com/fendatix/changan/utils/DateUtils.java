/*
 * Static helpers for date and time pickers. They build zero-padded hour, minute and month labels
 * from a start value, day labels up to the length of a calendar's month, and year ranges, and they
 * read single fields from a Calendar. Methods given a null Calendar fall back to the current time.
 * The year-range, daysBetween and week helpers work on the passed Calendar itself. Label arrays
 * can be turned back into ints with parseInts or searched with indexOfValue.
 */
package com.fendatix.changan.utils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间工具方法
 *
 */

public class DateUtils {

    /**
     * Negative starts become 0, and starts above 23 wrap by modulo 24. So from = 25 becomes 1 and
     * gives 23 labels, "01" to "23", while from = 0 gives all 24 two-digit labels.
     */
    public static String[] hourLabelsFrom(int from) {
        if (from < 0) from = 0;
        if (from > 23) from = from % 24;
        final String[] labels = new String[24 - from];
        String label = "";
        for (int i = from; i < 24; i++) {
            if (i < 10) {
                label = "0" + i;
            } else {
                label = "" + i;
            }
            labels[i - from] = label;
        }
        return labels;
    }

    /**
     * Uses the same clamping and padding as hourLabelsFrom, but returns a growable list.
     */
    public static List<String> hourListFrom(int from) {
        if (from < 0) from = 0;
        if (from > 23) from = from % 24;
        final List<String> labels = new ArrayList<>();
        String label = "";
        for (int i = from; i < 24; i++) {
            if (i < 10) {
                label = "0" + i;
            } else {
                label = "" + i;
            }
            labels.add(label);
        }
        return labels;
    }

    //[00,01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18]
    //[19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37]
    //[38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56]
    //[57,58,59]
    //默认分钟标识数组
    public static String[] minuteLabels() {
        // Always returns 60 labels, "00" through "59".
        final String[] labels = new String[60];
        String label = "";
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                label = "0" + i;
            } else {
                label = "" + i;
            }
            labels[i] = label;
        }
        return labels;
    }

    public static String[] monthLabelsFrom(int from) {
        // Starts below 1 become 1, and starts above 12 wrap by modulo 12. So from = 14 becomes 2,
        // and the array holds 11 labels, "02" to "12", copied from monthListFrom.
        if (from < 1) from = 1;
        if (from > 12) from = from % 12;
        final String[] labels = new String[13 - from];
        final List<String> monthList = monthListFrom(from);
        for (int i = 0; i < monthList.size(); i++) {
            labels[i] = monthList.get(i);
        }
        return labels;
    }

    /**
     * Uses the same clamping as monthLabelsFrom but returns ints; for example, from = 10 gives
     * {10, 11, 12}.
     */
    public static int[] monthNumbersFrom(int from) {
        if (from < 1) from = 1;
        if (from > 12) from = from % 12;
        final int[] numbers = new int[13 - from];
        for (int i = from; i < 13; i++) {
            numbers[i - from] = i;
        }
        return numbers;
    }

    //默认月份数字标识
    //{1,2,3,4,5,6,7,8,9,10,11,12}
    public static int[] defaultMonthNumbers() {
        return monthNumbersFrom(1);
    }

    //默认月份标识
    //["01","02","03","04","05","06","07","08","09","10","11","12"]
    public static List<String> defaultMonthList() {
        return monthListFrom(1);
    }

    public static int maxDayOfMonth(@Nullable Calendar calendar) {
        final Calendar c = calendar != null ? calendar : Calendar.getInstance();
        // Uses the month the calendar currently holds, so February gives 28 or 29 depending on its
        // year.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the list that monthLabelsFrom copies. Months below 10 get a leading zero.
     */
    public static List<String> monthListFrom(int from) {
        if (from < 1) from = 1;
        if (from > 12) from = from % 12;
        final List<String> monthList = new ArrayList<>();
        for (int i = from; i < 13; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(String.valueOf(i));
            }
        }
        return monthList;
    }

    //默认月份标识数组
    //["01","02","03","04","05","06","07","08","09","10","11","12"]
    public static String[] defaultMonthLabels() {
        return monthLabelsFrom(1);
    }

    //默认分钟标识数组
    //[00,01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18]
    //[19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37]
    //[38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56]
    //[57,58,59]
    public static List<String> defaultMinuteList() {
        return minuteListFrom(0);
    }

    public static List<String> minuteListFrom(int from) {
        if (from < 0) from = 0;
        // Starts above 59 wrap by modulo 60, so from = 61 yields "01" to "59".
        if (from > 59) from = from % 60;
        final List<String> labels = new ArrayList<>();
        String label = "";
        for (int i = from; i < 60; i++) {
            if (i < 10) {
                label = "0" + i;
            } else {
                label = "" + i;
            }
            labels.add(label);
        }
        return labels;
    }

    public static int getYear(@Nullable Calendar calendar) {
        final Calendar c = calendar != null ? calendar : Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    public static int getMonth(@Nullable Calendar calendar) {
        final Calendar c = calendar != null ? calendar : Calendar.getInstance();
        // Calendar.MONTH counts January as 0, so 1 is added to return 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(@Nullable Calendar calendar) {
        final Calendar c = calendar != null ? calendar : Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * HOUR_OF_DAY gives the 24-hour value, 0 to 23.
     */
    public static int getHour(@Nullable Calendar calendar) {
        final Calendar c = calendar != null ? calendar : Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(@Nullable Calendar calendar) {
        final Calendar c = calendar != null ? calendar : Calendar.getInstance();
        return c.get(Calendar.MINUTE);
    }

    public static int getSecond(@Nullable Calendar calendar) {
        final Calendar c = calendar != null ? calendar : Calendar.getInstance();
        return c.get(Calendar.SECOND);
    }

    public static List<String> defaultHourList() {
        return hourListFrom(0);
    }

    public static String[] defaultHourLabels() {
        return hourLabelsFrom(0);
    }

    public static String[] dayLabels(@Nullable Calendar calendar) {
        // dayLabelsFrom raises the 0 to 1, so this lists every day of the month.
        return dayLabelsFrom(calendar,0);
    }

    public static String[] dayLabelsFrom(@Nullable Calendar calendar, int from) {
        // Unlike hours and months, day labels are not zero-padded: a 30-day month with from = 28
        // gives "28", "29", "30". A from one past the last day gives an empty array. A larger from
        // makes the size negative, and the array creation throws NegativeArraySizeException.
        if (from < 1) from = 1;
        int dayOfMonth = maxDayOfMonth(calendar != null ? calendar : Calendar.getInstance());
        String[] labels = new String[dayOfMonth - from + 1];
        for (int i = from; i <= dayOfMonth; i++) {
            labels[i - from] = String.valueOf(i);
        }
        return labels;
    }

    /**
     * Integer form of dayLabelsFrom, with the same clamping and range.
     */
    public static int[] dayNumbersFrom(@Nullable Calendar calendar, int from) {
        if (from < 1) from = 1;
        int dayOfMonth = maxDayOfMonth(calendar != null ? calendar : Calendar.getInstance());
        int[] dayNumbers = new int[dayOfMonth - from + 1];
        for (int i = from; i <= dayOfMonth; i++) {
            dayNumbers[i - from] = i;
        }
        return dayNumbers;
    }

    public static List<String> dayLabelList(@Nullable Calendar calendar) {
        return dayLabelListFrom(calendar,0);
    }

    public static List<String> dayLabelListFrom(@Nullable Calendar calendar, int from) {
        List<String> dayLabelList = new ArrayList<>();
        String[] dayLabels = dayLabelsFrom(calendar, from);
        for (int i = 0; i < dayLabels.length; i++) {
            dayLabelList.add(dayLabels[i]);
        }
        return dayLabelList;
    }

    /**
     * 计算两个日期之间相差的天数
     * date2 - date1 为正 负则反
     */
    public static int daysBetween(Calendar date1,Calendar date2){
        // If either argument is null, the result is 0.
        if(null ==  date2 || null == date1){
            return 0;
        }
        // Both passed calendars are changed: their time of day is set to midnight, so only the
        // calendar days count. For example, date1 at 15:00 and date2 at 09:00 two days later give
        // 2, and swapping them gives -2.
        date1.set(Calendar.MILLISECOND, 0);
        date1.set(Calendar.SECOND, 0);
        date1.set(Calendar.MINUTE, 0);
        date1.set(Calendar.HOUR_OF_DAY, 0);

        date2.set(Calendar.MILLISECOND, 0);
        date2.set(Calendar.SECOND, 0);
        date2.set(Calendar.MINUTE, 0);
        date2.set(Calendar.HOUR_OF_DAY, 0);

        long time1 = date1.getTimeInMillis();
        long time2 = date2.getTimeInMillis();
        // Integer division by the 86 400 000 ms in a day truncates toward zero.
        long between_days=(time2-time1)/(1000*3600*24);

        return (int) between_days;
    }

    /**
     * Returns every year from the smaller bound to the larger, inclusive and ascending. Reversed
     * bounds are swapped first, and equal bounds give a single label.
     */
    public static String[] yearLabelsInRange(@Nullable Calendar calendar, int minYear, int maxYear) {
        Calendar c = calendar != null ? calendar : Calendar.getInstance();
        int currentYear = getYear(c);
        if (minYear > maxYear) {
            int exchange = maxYear;
            maxYear = minYear;
            minYear = exchange;
        } else if (minYear == maxYear) {
            // The passed calendar is moved to other years while labels are read. It is set back to
            // its starting year before the method returns.
            c.set(Calendar.YEAR, minYear);
            String label = String.valueOf(getYear(c));
            String[] yearLabels = new String[]{label};
            c.set(Calendar.YEAR, currentYear);
            return yearLabels;
        }
        // After the swap, maxYear is at least minYear, so count + 1 labels are made; for example,
        // bounds Y and Y + 2 give Y, Y + 1, Y + 2.
        int count = Math.abs(maxYear - minYear);
        c.set(Calendar.YEAR, minYear);
        String label = String.valueOf(getYear(c));
        String[] yearLabels = new String[count + 1];
        yearLabels[0] = label;
        for (int i = 1; i < yearLabels.length; i++) {
            c.add(Calendar.YEAR, 1);
            yearLabels[i] = String.valueOf(getYear(c));
        }
        c.set(Calendar.YEAR, currentYear);
        return yearLabels;

    }

    public static int[] yearNumbersInRange(@Nullable Calendar calendar, int minYear, int maxYear) {
        String[] yearLabels = yearLabelsInRange(calendar, minYear, maxYear);
        // The years pass through labels and back, so the result matches yearLabelsInRange number
        // for number.
        return parseInts(yearLabels);
    }

    public static int[] parseInts(String[] numberString) {
        int[] results = new int[numberString.length];
        for (int i = 0; i < numberString.length; i++) {
            // Each entry must be a decimal integer, or Integer.parseInt throws
            // NumberFormatException.
            results[i] = Integer.parseInt(numberString[i]);
        }
        return results;
    }

    public static String[] toStrings(int[] numbers) {
        String[] results = new String[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            results[i] = String.valueOf(numbers[i]);
        }
        return results;
    }

    /**
     * List form of yearLabelsInRange, with the same swapping and calendar restore.
     */
    public static List<String> yearList(@Nullable Calendar calendar, int minYear, int maxYear) {
        Calendar c = calendar != null ? calendar : Calendar.getInstance();
        int currentYear = getYear(c);
        if (minYear > maxYear) {
            int exchange = maxYear;
            maxYear = minYear;
            minYear = exchange;
        } else if (minYear == maxYear) {
            c.set(Calendar.YEAR, minYear);
            List<String> yearList = new ArrayList<>();
            yearList.add(String.valueOf(getYear(c)));
            c.set(Calendar.YEAR, currentYear);
            return yearList;
        }
        c.set(Calendar.YEAR, minYear);
        List<String> yearList = new ArrayList<>();
        yearList.add(String.valueOf(getYear(c)));
        int count = Math.abs(maxYear - minYear);
        for (int i = 0; i < count; i++) {
            c.add(Calendar.YEAR, 1);
            yearList.add(String.valueOf(getYear(c)));
        }
        c.set(Calendar.YEAR, currentYear);
        return yearList;
    }

    /**
     * Counts upward from minYear for |currentYear - minYear| + 1 years; for example, minYear Y - 2
     * with current year Y gives Y - 2, Y - 1, Y. If minYear equals the current year, only that
     * year is returned.
     */
    public static int[] yearNumbersFrom(@Nullable Calendar calendar, int minYear) {
        Calendar c = calendar != null ? calendar : Calendar.getInstance();
        int currentYear = getYear(c);
        int differ = currentYear - minYear;
        if (differ == 0) {
            return new int[]{getYear(c)};
        } else {
            c.set(Calendar.YEAR, minYear);
        }
        int count = Math.abs(currentYear - minYear);
        int[] numbers = new int[count + 1];
        numbers[0] = getYear(c);
        for (int i = 1; i < numbers.length; i++) {
            c.add(Calendar.YEAR, 1);
            numbers[i] = (getYear(c));
        }
        c.set(Calendar.YEAR, currentYear);
        return numbers;
    }

    // 获取本周星期六所在月的日
    public static int weekEndDay(Calendar calendar, int days) {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so SATURDAY - weekDay moves 0 to 6
        // days forward; a Wednesday (4) moves 3 days. The returned day may fall in the next month,
        // for example 2.
        Calendar c = calendar != null ? calendar : Calendar.getInstance();
        // 获取今天星期几
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        // 计算星期六离今天还有多少天
        c.add(Calendar.DAY_OF_YEAR, Calendar.SATURDAY - weekDay);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 日期重置
        c.add(Calendar.DAY_OF_YEAR, weekDay - Calendar.SATURDAY);
        // The second add undoes the first, which leaves the passed calendar on its starting day.
        return day;
    }

    // 获取本周星期日所在月的日
    public static int weekStartDay(Calendar calendar, int days) {
        // SUNDAY - weekDay moves 0 to 6 days back, to the Sunday that starts the same week; a
        // Wednesday moves back 3 days. That day may be in the previous month, and the calendar is
        // moved back afterwards.
        Calendar c = calendar != null ? calendar : Calendar.getInstance();
        // 获取今天星期几
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        // 计算星期日离今天还有多少天
        c.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - weekDay);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 日期重置
        c.add(Calendar.DAY_OF_YEAR, weekDay - Calendar.SUNDAY);
        return day;
    }

    //根据某个值获取它对应的索引
    public static int indexOfValue(String[] wheelNumbers, int value) {
        // Entries are parsed as ints, so "05" matches 5.
        int[] numbers = DateUtils.parseInts(wheelNumbers);
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == value) {
                return i;
            }
        }
        // A value that is not found returns 0, the same result as a match on the first entry.
        return 0;
    }
}
