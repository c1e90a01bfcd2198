/*
 * Drives three WheelView columns inflated from R.layout.time_picker: the first is filled with
 * consecutive years, the second with months "01" to "12", and the third with the days of the given
 * calendar's month. onFinishInflate (or setDur, when it runs before inflation) must bind the
 * wheels and attach their select listeners before setDate, setDateFromYear or updateDayWheel fill
 * them. Each fill sets a wheel's data, then its default index, then stores the matching WheelItem
 * in the year, month and day fields that the getmYear, getmMonth and getmDay getters expose. Index
 * lookups compare the text DateTimeUtils formats from the calendar with each item's itemValue.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.log.AppLogger;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间选择容器组件
 */
public class TimePickerForYear extends LinearLayout {

    /**
     * 年选择框
     */
    private WheelView wheelYear;

    /**
     * 月选择框
     */
    private WheelView wheelMonth;

    /**
     * 日选择框
     */
    private WheelView wheelDay;

    /**
     * 当前年
     */
    private WheelView.WheelItem year;

    /**
     * 当前月
     */
    private WheelView.WheelItem month;

    /**
     * 当前日
     */
    private WheelView.WheelItem day;

    /**
     * 最大年
     */
    private Calendar maxTime = null;

    /**
     * 从今天起最大的日期
     */
    private int maxDay = 20;

    /**
     * Holds the calendar last passed to setDate or setDateFromYear; it is assigned by reference,
     * so later changes the caller makes to that object show through here.
     */
    Calendar calendar;
    /**
     * 时间选择器
     *
     * @param context
     */
    public TimePickerForYear(Context context) {
        // Delegates with null attributes; the wheels stay null until onFinishInflate runs.
        this(context, null);
    }

    public TimePickerForYear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获得当前的年份
     */
    public int getYearIndex(Calendar calendar) {
        // Falls back to 0 when no item matches the calendar's four-digit year, for example a year
        // beyond the maxDay entries getYearData produced, so such a year selects the first item.
        int index = 0;
        for (int i = 0; i < getmWheelYear().getListSize(); i++) {
            if (getmWheelYear().getData().get(i).itemValue.equals(DateTimeUtils.formatDate(calendar.getTime(), "yyyy"))) {
                index = i;
                break;
            }

        }
        return index;
    }

    public int getMonthIndex(Calendar calendar) {
        int index = 0;
        for (int i = 0; i < getmWheelMonth().getListSize(); i++) {
            // Matches the zero-padded month, "03" for March, against the values "01" to "12" from
            // getMonthData; no match leaves index 0.
            if (getmWheelMonth().getData().get(i).itemValue.equals(DateTimeUtils.formatDate(calendar.getTime(), "MM"))) {
                index = i;
                break;
            }

        }
        return index;
    }

    /**
     * 获得当前的日期
     */
    public int getDayIndex(Calendar calendar) {
        int index = 0;
        for (int i = 0; i < getmWheelDay().getListSize(); i++) {
            // Compares the zero-padded day, "05" for the fifth, with the loaded day items; a day
            // past the end of the loaded month leaves index 0.
            if (getmWheelDay().getData().get(i).itemValue.equals(DateTimeUtils.formatDate(calendar.getTime(), "dd"))) {
                index = i;
                break;
            }

        }
        return index;
    }



    /**
     * 获取当前月最大的天数
     *
     * @param monthCalendar
     * @return 天数
     */
    private int getDaysInMonth(Calendar monthCalendar) {
        int year = monthCalendar.get(Calendar.YEAR);
        // Converts the zero-based Calendar month to 1..12 before the switch below.
        int month = monthCalendar.get(Calendar.MONTH) + 1; // Calendar.MONTH 从0开始
        // February gets 29 days only when the year is divisible by 4, and 28 otherwise.
        boolean isLeapYear = year % 4 == 0;

        int daysInMonth;
        // Months 1, 3, 5, 7, 8, 10 and 12 give 31 days, February gives 28 or 29, and every other
        // month falls to the default of 30.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                daysInMonth = 31;
                break;
            case 2:
                daysInMonth = isLeapYear ? 29 : 28;
                break;
            default:
                daysInMonth = 30;
                break;
        }

        return daysInMonth;
    }

    public ArrayList<ItemDataObject> getDayData(Calendar calendar) {
        ArrayList<ItemDataObject> itemDataObjects = new ArrayList<>();

        // Builds one item per day of the calendar's month, e.g. 30 items "01" to "30" for a 30-day
        // month. Text and value are the same string so getDayIndex can match on itemValue.
        for (int i = 0; i < getDaysInMonth(calendar); i++) {

            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            DecimalFormat formatter = new DecimalFormat("00");
            itemDataObject.itemText = formatter.format(i + 1);
            itemDataObject.itemValue = itemDataObject.itemText;
            itemDataObjects.add(itemDataObject);

        }
        return itemDataObjects;
    }

    /**
     * Ignores its argument and returns the twelve values "01" to "12".
     */
    private ArrayList<ItemDataObject> getMonthData(Calendar calendar) {
        ArrayList<ItemDataObject> itemDataObjects = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            DecimalFormat formatter = new DecimalFormat("00");
            itemDataObject.itemText = formatter.format(i + 1);
            itemDataObject.itemValue = itemDataObject.itemText;
            itemDataObjects.add(itemDataObject);

        }
        return itemDataObjects;
    }

    private ArrayList<ItemDataObject> getYearData(Calendar calendar) {
        ArrayList<ItemDataObject> itemDataObjects = new ArrayList<>();
        // Clones the argument so that advancing the year below leaves the caller's calendar
        // untouched, since setDate also stores it and reuses it for the index lookups.
        calendar = (Calendar) calendar.clone();

        // Produces maxDay consecutive years starting at the calendar's own year, e.g. with the
        // default 20 the years Y through Y+19. The first pass skips the increment, so Y itself is
        // item 0.
        for (int i = 0; i < maxDay; i++) {
            if (i > 0)
                calendar.add(Calendar.YEAR, 1);

            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            itemDataObject.itemText = DateTimeUtils.formatDate(calendar.getTime(), "yyyy");
            itemDataObject.itemValue = itemDataObject.itemText;
            itemDataObjects.add(itemDataObject);

        }
        return itemDataObjects;
    }

    /**
     * 获取当前可选日期
     */
    private ArrayList<ItemDataObject> getYear() {

        ArrayList<ItemDataObject> itemDataObjects = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        // Starts from the current time rather than an argument and stops once the added year
        // equals maxTime's year. The list therefore runs from this year to maxTime's year or to
        // maxDay entries, whichever comes first.
        for (int i = 0; i < maxDay; i++) {
            if (i > 0)
                calendar.add(Calendar.YEAR, 1);

            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            itemDataObject.itemText = DateTimeUtils.formatDate(calendar.getTime(), "yyyy");
            itemDataObject.itemValue = DateTimeUtils.formatDate(calendar.getTime(), "yyyy");
            itemDataObjects.add(itemDataObject);
            if (DateTimeUtils.formatDate(calendar.getTime(), "yyyy").equals(DateTimeUtils.formatDate(maxTime.getTime(), "yyyy"))) {
                AppLogger.logInfo("break");
                break;
            }

        }
        return itemDataObjects;

    }


    /**
     * 设置时间
     *
     * @param calendar
     */
    public void setDate(Calendar calendar) {
        this.calendar = calendar;

        // When no maximum was set, maxTime defaults to today plus maxDay - 1 days, e.g. 19 days
        // ahead with maxDay 20.
        if (null == maxTime) {
            Calendar defaultMaxTime = Calendar.getInstance();
            defaultMaxTime.add(Calendar.DAY_OF_MONTH, maxDay - 1);
            maxTime = defaultMaxTime;
        }

        wheelYear.setData(getYearData(calendar));
        wheelMonth.setData(getMonthData(calendar));
        wheelDay.setData(getDayData(calendar));

        // Index 0 is the calendar's own year because getYearData starts the list there, so no
        // lookup is needed.
        getmWheelYear().setDefault(0);
        getmWheelMonth().setDefault(getMonthIndex(calendar));
        getmWheelDay().setDefault(getDayIndex(calendar));

        // The stored items come from the same indices as the defaults, so the fields agree with
        // what the wheels show.
        setmYear(getmWheelYear().getItemList().get(0));
        setmMonth(getmWheelMonth().getItemList().get(getMonthIndex(calendar)));
        setmDay(getmWheelDay().getItemList().get(getDayIndex(calendar)));

    }

    /**
     * 设置时间
     *
     * @param calendar
     */
    public void setDateFromYear(Calendar calendar) {
        this.calendar = calendar;

        if (null == maxTime) {
            Calendar defaultMaxTime = Calendar.getInstance();
            defaultMaxTime.add(Calendar.DAY_OF_MONTH, maxDay - 1);
            maxTime = defaultMaxTime;
        }
        wheelYear.setData(getYearData(calendar));
        wheelMonth.setData(getMonthData(calendar));
        wheelDay.setData(getDayData(calendar));

        // Unlike setDate, this looks the year up by value; since getYearData begins at this
        // calendar's year, the lookup lands on index 0 as well.
        getmWheelYear().setDefault(getYearIndex(calendar));
        getmWheelMonth().setDefault(getMonthIndex(calendar));
        getmWheelDay().setDefault(getDayIndex(calendar));

        setmYear(getmWheelYear().getItemList().get(getYearIndex(calendar)));
        setmMonth(getmWheelMonth().getItemList().get(getMonthIndex(calendar)));
        setmDay(getmWheelDay().getItemList().get(getDayIndex(calendar)));
    }


    /**
     * Rebuilds only the day column for the given calendar's month and reselects that calendar's
     * day. When that day does not exist in the month, it falls back to index 0, "01".
     */
    public void updateDayWheel(Calendar calendar) {

        wheelDay.setData(getDayData(calendar));
        getmWheelDay().setDefault(getDayIndex(calendar));
        setmDay(getmWheelDay().getItemList().get(getDayIndex(calendar)));

    }

    /**
     * 加载时间范围
     *
     * @param start
     * @param end
     */
    public void loadHours(int start, int end) {
        ArrayList<ItemDataObject> data = new ArrayList<>();

        // Replaces the month column's items with the hours start through end - 1, zero-padded,
        // e.g. start 8 and end 11 give "08", "09", "10". End is exclusive, and start >= end leaves
        // the column empty.
        for (int i = start; i < end; i++) {
            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            itemDataObject.itemText = new DecimalFormat("00").format(i);
            itemDataObject.itemValue = itemDataObject.itemText;
            data.add(itemDataObject);
        }
        wheelMonth.setData(data);
    }

    public int getDur() {
        return dur;
    }

    public void setDur(int dur) {
        this.dur = dur;
        // Binds the wheels by calling onFinishInflate when they are still null, so a picker
        // created in code gets its layout; the null check keeps the layout from being inflated
        // twice.
        if (wheelYear == null) {
            this.onFinishInflate();
        }
    }

    public WheelView.WheelItem getmDay() {
        return day;
    }

    public int getmMaxDay() {
        return maxDay;
    }

    public Calendar getmMaxTime() {
        return maxTime;
    }

    public WheelView.WheelItem getmMonth() {
        return month;
    }

    public WheelView getmWheelDay() {
        return wheelDay;
    }

    public WheelView getmWheelMonth() {
        return wheelMonth;
    }

    public WheelView getmWheelYear() {
        return wheelYear;
    }

    public WheelView.WheelItem getmYear() {
        return year;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the child layout into this view, so the three wheels can be found only after
        // this line.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);
        wheelYear = (WheelView) findViewById(R.id.app_date);
        wheelMonth = (WheelView) findViewById(R.id.wvHour);
        wheelDay = (WheelView) findViewById(R.id.app_min);
        // Each wheel gets its own listener object, and each of those objects holds this picker.
        wheelYear.setOnSelectListener(new TimePickerForYearListener(this));
        wheelMonth.setOnSelectListener(new TimePickerForYearMonthListener(this));
        wheelDay.setOnSelectListener(new TimePickerForYearDayListener(this));

    }

    /**
     * 时间挑选间隔
     */
    private int dur = 20;


    /**
     * Both setMaxTime and setmMaxTime replace maxTime, and a non-null value keeps setDate from
     * computing the default.
     */
    public void setMaxTime(Calendar maxTime) {
        this.maxTime = maxTime;
    }


    public void setmDay(WheelView.WheelItem day) {
        this.day = day;
    }


    /**
     * Changes how many years getYearData lists and the day offset of the default maxTime. It takes
     * effect on the next setDate or setDateFromYear.
     */
    public void setmMaxDay(int maxDay) {
        this.maxDay = maxDay;
    }

    /**
     * 设置最大时间
     */

    public void setmMaxTime(Calendar maxTime) {
        this.maxTime = maxTime;
    }

    public void setmMonth(WheelView.WheelItem month) {
        this.month = month;
    }

    public void setmWheelDay(WheelView wheelDay) {
        this.wheelDay = wheelDay;
    }

    public void setmWheelHour(WheelView wheelHour) {
        // Assigns wheelMonth, the same column that loadHours fills.
        this.wheelMonth = wheelHour;
    }

    public void setmWheelYear(WheelView wheelYear) {
        this.wheelYear = wheelYear;
    }

    public void setmYear(WheelView.WheelItem year) {
        this.year = year;
    }

    OnMonthChangeListener monthChangeListener;

    OnYearChangeListener yearChangeListener;

    public void setonMonthChangeListener(OnMonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    public void setonYearChangeListener(OnYearChangeListener yearChangeListener) {
        this.yearChangeListener = yearChangeListener;
    }

    public interface OnMonthChangeListener {
        void onMonthChanged();
    }

    public interface OnYearChangeListener {
        void onYearChanged();
    }
}
