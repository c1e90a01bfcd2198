/*
 * Shows a year column and a month column inflated from R.layout.time_picker_year_month, with years
 * counted forward from the current year and months labelled "01月" to "12月". onFinishInflate binds
 * both wheels and attaches their listeners, and it must run before setDate fills them. setDate
 * rebuilds both lists, selects the entries matching a CalendarDay and stores the selected
 * WheelItems in the year and month fields. Month items carry zero-based values, so each month
 * lookup works on 0 to 11 while the text shows 1 to 12.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间选择容器组件
 */
public class TimePickerForYearAndMonth extends LinearLayout {

    /**
     * 年选择框
     */
    private WheelView wheelYear;

    /**
     * 月选择框
     */
    private WheelView wheelMonth;


    /**
     * 当前年
     */
    private WheelView.WheelItem year;

    /**
     * 当前月
     */
    private WheelView.WheelItem month;


    /**
     * 最大年
     */
    private int maxYear = 4;


    /**
     * 时间选择器
     *
     * @param context
     */
    public TimePickerForYearAndMonth(Context context) {
        this(context, null);
    }

    public TimePickerForYearAndMonth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获得当前的年份
     */
    public int getYearIndex(int cyear) {
        // Compares the year as a plain decimal string with each item's value; a year outside the
        // listed range selects index 0, the current year.
        int index = 0;
        for (int i = 0; i < getmWheelYear().getListSize(); i++) {
            if (getmWheelYear().getData().get(i).itemValue.equals(cyear + "")) {
                index = i;
                break;
            }

        }
        return index;
    }

    public int getMonthIndex(int cmonth) {
        int index = 0;
        for (int i = 0; i < getmWheelMonth().getListSize(); i++) {
            // Formats cmonth to two digits before matching, so cmonth 0 matches value "00", the
            // item labelled "01月". A value of 12 or more matches nothing and selects index 0.
            if (getmWheelMonth().getData().get(i).itemValue.equals(new DecimalFormat("00").format(cmonth))) {
                index = i;
                break;
            }

        }
        return index;
    }


    private ArrayList<ItemDataObject> getMonthData() {
        ArrayList<ItemDataObject> itemDataObjects = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            DecimalFormat formatter = new DecimalFormat("00");
            // Text is one-based with a 月 suffix while the value is zero-based, e.g. the fourth
            // item reads "04月" with value "03".
            itemDataObject.itemText = formatter.format(i + 1) + "月";
            itemDataObject.itemValue = new DecimalFormat("00").format(i);
            itemDataObjects.add(itemDataObject);

        }
        return itemDataObjects;
    }

    private ArrayList<ItemDataObject> getYearData() {
        ArrayList<ItemDataObject> itemDataObjects = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Lists getmMaxYear() years starting from the current year, e.g. with the default 4 the
        // current year and the next three. The year advances only after the first item.
        for (int i = 0; i < getmMaxYear(); i++) {
            if (i > 0)
                calendar.add(Calendar.YEAR, 1);
            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            itemDataObject.itemText = DateTimeUtils.formatDate(calendar.getTime(), "yyyy");
            itemDataObject.itemValue = DateTimeUtils.formatDate(calendar.getTime(), "yyyy");
            itemDataObjects.add(itemDataObject);

        }
        return itemDataObjects;
    }


    /**
     * 设置时间
     */
    public void setDate(CalendarDay day) {

        // Both lists are rebuilt on each call, so a setmMaxYear change applies on the next
        // setDate.
        wheelYear.setData(getYearData());
        wheelMonth.setData(getMonthData());


        getmWheelYear().setDefault(getYearIndex(day.getYear()));
        getmWheelMonth().setDefault(getMonthIndex(day.getMonth()));


        // The stored items come from the same indices used for the defaults, so the fields match
        // the wheels.
        setmYear(getmWheelYear().getItemList().get(getYearIndex(day.getYear())));
        setmMonth(getmWheelMonth().getItemList().get(getMonthIndex(day.getMonth())));


    }





    /**
     * 加载时间范围
     *
     * @param start
     * @param end
     */
    public void loadRange(int start, int end) {
        ArrayList<ItemDataObject> data = new ArrayList<>();

        // Replaces the month column with plain two-digit items from start to end - 1, with no 月
        // suffix and with text equal to value, e.g. 1 and 4 give "01", "02", "03".
        for (int i = start; i < end; i++) {
            ItemDataObject itemDataObject = new ItemDataObject();
            itemDataObject.isCanSelected = true;
            itemDataObject.itemText = new DecimalFormat("00").format(i);
            itemDataObject.itemValue = itemDataObject.itemText;
            data.add(itemDataObject);
        }
        wheelMonth.setData(data);
    }


    public int getmMaxYear() {
        return maxYear;
    }


    public WheelView.WheelItem getmMonth() {
        return month;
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
        // The wheels are looked up only after the layout is inflated into this view; until this
        // runs, wheelYear and wheelMonth are null.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker_year_month, this);
        wheelYear = (WheelView) findViewById(R.id.wvYear);
        wheelMonth = (WheelView) findViewById(R.id.wvMonth);
        wheelYear.setOnSelectListener(new TimePickerForYearAndMonthYearListener(this));
        wheelMonth.setOnSelectListener(new TimePickerForYearAndMonthMonthListener(this));

    }

    /**
     * 设置可选的年数
     *
     * @param maxYear
     */

    public void setmMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }


    public void setmMonth(WheelView.WheelItem month) {
        this.month = month;
    }


    public void setmWheelMonth(WheelView wheelMonth) {
        this.wheelMonth = wheelMonth;
    }

    public void setmWheelYear(WheelView wheelYear) {
        this.wheelYear = wheelYear;
    }

    public void setmYear(WheelView.WheelItem year) {
        this.year = year;
    }

    OnDateChangeListener dateChangeListener;

    public void setonDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }


    public interface OnDateChangeListener {
        void onDateChanged();
    }
}
