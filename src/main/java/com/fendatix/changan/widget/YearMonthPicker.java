/*
 * Pairs a year wheel and a month wheel inflated in onFinishInflate, so both stay null until
 * inflation finishes. setDate fills the wheels, scrolls each to the given date and stores the
 * matching items. After that, selections arrive through YearWheelListener and MonthSelectListener,
 * and the latter stores the month and fires OnDateChangeListener. Year rows cover maxYear years
 * starting with the current one.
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

public class YearMonthPicker extends LinearLayout {

    private WheelView monthWheel;

    private WheelView yearWheel;

    private WheelView.WheelItem selectedMonth;

    private WheelView.WheelItem selectedYear;

    /**
     * Read when setDate builds the year rows, so it must be set before setDate to take effect.
     */
    private int maxYear = 4;

    OnDateChangeListener dateChangeListener;

    public YearMonthPicker(Context context) {
        this(context, null);
    }

    public YearMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Matches the year's decimal string against row values; a year that is absent yields 0, the
     * first row.
     */
    public int getYearIndex(int year) {
        int index = 0;
        for (int i = 0; i < getmWheelYear().getListSize(); i++) {
            if (getmWheelYear().getData().get(i).itemValue.equals(year + "")) {
                index = i;
                break;
            }
        }
        return index;
    }

    public int getmMaxYear() {
        return maxYear;
    }

    public WheelView.WheelItem getmMonth() {
        return selectedMonth;
    }

    private ArrayList<ItemDataObject> getMonthData() {
        ArrayList<ItemDataObject> data = new ArrayList<>();
        for (int j = 0; j < 12; j++) {
            ItemDataObject item;
            item = new ItemDataObject();
            item.isCanSelected = true;
            DecimalFormat textFormat = new DecimalFormat("00");
            item.itemText = textFormat.format(j + 1) + "月";
            DecimalFormat valueFormat = new DecimalFormat("00");
            // The text shows j + 1 while the value is zero-based, so value "00" is the row showing
            // 01.
            item.itemValue = valueFormat.format(j);
            data.add(item);
        }
        return data;
    }

    public WheelView getmWheelMonth() {
        return monthWheel;
    }

    public WheelView getmWheelYear() {
        return yearWheel;
    }

    public WheelView.WheelItem getmYear() {
        return selectedYear;
    }

    private ArrayList<ItemDataObject> getYearData() {
        ArrayList<ItemDataObject> data = new ArrayList<>();
        Calendar calendar;
        calendar = Calendar.getInstance();
        for (int j = 0; j < getmMaxYear(); j++) {
            // The calendar is advanced once per row after the first, so the rows hold consecutive
            // years.
            if (j > 0) {
                calendar.add(Calendar.YEAR, 1);
            }
            ItemDataObject item = new ItemDataObject();
            item.isCanSelected = true;
            item.itemText = DateTimeUtils.formatDate(calendar.getTime(), "yyyy");
            item.itemValue = DateTimeUtils.formatDate(calendar.getTime(), "yyyy");
            data.add(item);
        }
        return data;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker_year_month, this);
        yearWheel = (WheelView) findViewById(R.id.wvYear);
        monthWheel = (WheelView) findViewById(R.id.wvMonth);
        yearWheel.setOnSelectListener(new YearWheelListener(this));
        monthWheel.setOnSelectListener(new MonthSelectListener(this));
    }

    public void setmMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public void setmMonth(WheelView.WheelItem selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public void setmWheelMonth(WheelView monthWheel) {
        this.monthWheel = monthWheel;
    }

    public void setmWheelYear(WheelView yearWheel) {
        this.yearWheel = yearWheel;
    }

    public void setmYear(WheelView.WheelItem selectedYear) {
        this.selectedYear = selectedYear;
    }

    public void setonDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public void setDate(CalendarDay calendar) {
        yearWheel.setData(getYearData());
        monthWheel.setData(getMonthData());
        getmWheelYear().setDefault(getYearIndex(calendar.getYear()));
        getmWheelMonth().setDefault(getMonthIndex(calendar.getMonth()));
        // Reads the stored items by the same indexes setDefault used. Every row here is
        // selectable, so setDefault never shifted to the next row.
        this.setmYear(getmWheelYear().getItemList().get(getYearIndex(calendar.getYear())));
        this.setmMonth(getmWheelMonth().getItemList().get(getMonthIndex(calendar.getMonth())));
    }

    /**
     * Builds rows from month1 inclusive to month2 exclusive, with text and value both the same two
     * digits, unlike getMonthData. Example: (3, 6) gives 03, 04 and 05. setData does not
     * invalidate, so the rows appear on the next redraw.
     */
    public void setMonthRange(int month1, int month2) {
        ItemDataObject item;
        ArrayList<ItemDataObject> data;
        data = new ArrayList<>();
        for (int i = month1; i < month2; i++) {
            item = new ItemDataObject();
            item.isCanSelected = true;
            DecimalFormat format = new DecimalFormat("00");
            item.itemText = format.format(i);
            item.itemValue = item.itemText;
            data.add(item);
        }
        monthWheel.setData(data);
    }

    /**
     * With getMonthData rows, month must be zero-based to match a value, e.g. 0 selects the row
     * showing 01. An unmatched month gives 0.
     */
    public int getMonthIndex(int month) {
        int index = 0;
        for (int i = 0; i < getmWheelMonth().getListSize(); i++) {
            if (getmWheelMonth().getData().get(i).itemValue.equals(new DecimalFormat("00").format(month))) {
                index = i;
                break;
            }
        }
        return index;
    }

    public interface OnDateChangeListener {
        public void onDateChanged();
    }
}
