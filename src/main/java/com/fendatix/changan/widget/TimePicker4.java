/*
 * Builds a day, hour and minute picker from three WheelViews that offer times from a reference
 * moment, baseCalendar, onward. After inflation the date wheel gets today and the next four days,
 * and the hour and minute wheels get lists built for baseCalendar. When its day maps to the first
 * date item, hours start at its hour, and when date and hour both sit at index 0, minutes start at
 * its ten-minute slot. Calendars are mapped to wheel positions by matching formatted strings
 * against each item's itemValue, with 0 as the fallback. updateDate uses those positions to move
 * the wheels and record the selected items.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TimePicker4 extends LinearLayout   {


    private LinearLayout container;
    private WheelView dateWheel;
    private WheelView hourWheel;
    private WheelView minWheel;



    private WheelView.WheelItem selectedDate;
    private WheelView.WheelItem selectedHour;
    private WheelView.WheelItem selectedMin;
    OnDateChangeListener dateChangeListener;
    OnHourChangeListener hourChangeListener;

    /**
     * Set once in onFinishInflate. getHourItems and getMinuteItems read it, so they only work
     * after inflation.
     */
    private Calendar baseCalendar = null;

    public TimePicker4(Context context) {
        this(context,null);
    }


    public TimePicker4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Matches the calendar's two-digit hour against the items, so the result is an offset into a
     * list that may start late: with hours from 14 and a 16:xx calendar it returns 2. An hour
     * missing from the wheel gives 0.
     */
    public int getHourPosition(Calendar calendar) {
        int hourIndex = 0;

        for (int i = 0; i < getmWheelHour().getListSize(); i++) {
            ItemDataObject dateTo = getmWheelHour().getData().get(i);
            String dateFlag = DateTimeUtils.formatDate(calendar.getTime(), "HH");

            if (dateTo.itemValue.equals(dateFlag)) {
                hourIndex = i;
                break;
            }
        }

        return hourIndex;
    }

    /**
     * Both indexes fall back to 0 when nothing matches, so an unlisted date or hour is trimmed
     * like the first slot. Example: base minute 37 gives 37 / 10 = 3 and items 30, 40, 50, keeping
     * the slot that holds 37; base minute 5 keeps all six.
     */
    public ArrayList<ItemDataObject> getMinuteItems(Calendar calendar) {
        ArrayList<ItemDataObject> minList = new ArrayList<ItemDataObject>();

        int dateIndex = findDateIndex(calendar);
        int hourIndex = getHourPosition(calendar);

        if (dateIndex == 0 && hourIndex == 0) {
            int baseMinute = baseCalendar.get(Calendar.MINUTE);

            int minuterange = (baseMinute / 10);

            for (int i = minuterange; i < 6; i++) {
                ItemDataObject dto = new ItemDataObject();
                dto.isCanSelected = true;
                dto.itemText = new DecimalFormat("00").format(i * 10);
                dto.itemValue = dto.itemText;
                minList.add(dto);
            }
        } else {
            for (int i = 0; i < 6; i++) {
                ItemDataObject dto = new ItemDataObject();
                dto.isCanSelected = true;
                dto.itemText = new DecimalFormat("00").format(i * 10);
                dto.itemValue = dto.itemText;
                minList.add(dto);
            }


        }
        return minList;
    }

    /**
     * Needs an exact two-digit match, so only minutes that are multiples of ten find an item. In
     * the list 30, 40, 50, minute 40 gives 1 and minute 37 gives 0.
     */
    public int getMinutePosition(Calendar calendar) {
        int minIndex = 0;

        for (int i = 0; i < getmWheelMin().getListSize(); i++) {
            ItemDataObject dateTo = getmWheelMin().getData().get(i);
            String dateFlag = DateTimeUtils.formatDate(calendar.getTime(), "mm");

            if (dateTo.itemValue.equals(dateFlag)) {
                minIndex = i;
                break;
            }
        }

        return minIndex;
    }

    /**
     * The wheels must already hold data, because the lists are not rebuilt here. Each index is
     * looked up in what the wheels currently contain, then the wheels are moved and the items at
     * those indexes are stored as the selection.
     */
    public void updateDate(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        int dateIndex = findDateIndex(calendar);
        DateTimeUtils.getDiff(now, calendar, DateTimeUtils.TIME_UNIT.MINS);
        if (dateIndex == 0) {
            getmWheelDate().setDefault(dateIndex);
        } else {
            getmWheelDate().setDefault(dateIndex);
        }
        int hourIndex = getHourPosition(calendar);
        int minIndex = getMinutePosition(calendar);
        getmWheelHour().setDefault(hourIndex);
        getmWheelMin().setDefault(minIndex);
        setmDate(getmWheelDate().getItemList().get(dateIndex));
        setmHour(getmWheelHour().getItemList().get(hourIndex));
        setmMin(getmWheelMin().getItemList().get(minIndex));
    }

    /**
     * Steps one Calendar forward a day at a time, and add carries into the next month, so from a
     * month's last day the next entry is the 1st. itemValue is yyyy-MM-dd, the key findDateIndex
     * matches; itemText is display only.
     */
    public ArrayList<ItemDataObject> getDateData() {
        ArrayList<ItemDataObject> dateList = new ArrayList<ItemDataObject>();

        final Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            ItemDataObject dto = new ItemDataObject();
            dto.isCanSelected = true;

            if (i == 0) {
                dto.itemText = DateTimeUtils.formatDate(calendar.getTime(), "今  天");
            } else {
                dto.itemText = DateTimeUtils.formatDate(calendar.getTime(), "MM-dd   E");
            }
            dto.itemValue = DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
            dateList.add(dto);
        }
        return dateList;
    }

    /**
     * Compares the day only and ignores time of day. A day outside the five listed falls back to
     * 0, the same index as today.
     */
    public int findDateIndex(Calendar calendar) {
        int dateIndex = 0;

        for (int i = 0; i < getmWheelDate().getListSize(); i++) {
            ItemDataObject dateTo = getmWheelDate().getData().get(i);
            String dateFlag = DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");

            if (dateTo.itemValue.equals(dateFlag)) {
                dateIndex = i;
                break;
            }
        }

        return dateIndex;
    }

    public WheelView.WheelItem getmDate() {
        return selectedDate;
    }

    public WheelView.WheelItem getmHour() {
        return selectedHour;
    }

    public LinearLayout getmLayout() {
        return container;
    }

    public WheelView.WheelItem getmMin() {
        return selectedMin;
    }

    public WheelView getmWheelDate() {
        return dateWheel;
    }

    public WheelView getmWheelHour() {
        return hourWheel;
    }

    public WheelView getmWheelMin() {
        return minWheel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating into this view makes the wheels children of the picker, so the lookups below
        // find them.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker4,this);

        container = (LinearLayout) findViewById(R.id.layout_common);
        dateWheel = (WheelView) findViewById(R.id.app_date);
        hourWheel = (WheelView) findViewById(R.id.wvHour);
        minWheel = (WheelView) findViewById(R.id.app_min);

        // The reference moment must be set before the hour and minute lists are built, as both
        // read it.
        baseCalendar = DateTimeUtils.getFormatCalendar(120,10);

        // Order matters. getHourItems reads the date wheel's data, and getMinuteItems reads both
        // the date and hour wheels. Each wheel must be filled before the next one is built.
        dateWheel.setData(getDateData());
        hourWheel.setData(getHourItems(baseCalendar));
        minWheel.setData(getMinuteItems(baseCalendar));

        dateWheel.setOnSelectListener(new DateSelectListener(this));
        hourWheel.setOnSelectListener(new HourSelectListener(this));
        minWheel.setOnSelectListener(new MinuteSelectListener(this));


    }


    /**
     * After the first day, all 24 hours 00 to 23 are offered. On the first day, or for an
     * unmatched date, hours start at baseCalendar's hour, not the argument's. Example: base hour
     * 14 gives 14 to 23, ten items.
     */
    public ArrayList<ItemDataObject> getHourItems(Calendar calendar) {
        ArrayList<ItemDataObject> hourList = new ArrayList<ItemDataObject>();

        int dateIndex = findDateIndex(calendar);

        int firstHour = 0;
        if (dateIndex > 0) {
            firstHour = 0;
            for (int i = firstHour; i < 24; i++) {
                ItemDataObject dto = new ItemDataObject();
                dto.isCanSelected = true;
                dto.itemText = new DecimalFormat("00").format(i);
                dto.itemValue = dto.itemText;

                hourList.add(dto);
            }
        } else {
            firstHour = baseCalendar.get(Calendar.HOUR_OF_DAY);
            for (int i = firstHour; i < 24; i++) {
                ItemDataObject dto = new ItemDataObject();
                dto.isCanSelected = true;
                dto.itemText = new DecimalFormat("00").format(i);
                dto.itemValue = dto.itemText;

                hourList.add(dto);
            }
        }


        return hourList;
    }



    /**
     * Stores the item only; the wheels are not moved.
     */
    public void setmDate(WheelView.WheelItem selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setmHour(WheelView.WheelItem selectedHour) {
        this.selectedHour = selectedHour;
    }

    public void setmMin(WheelView.WheelItem selectedMin) {
        this.selectedMin = selectedMin;
    }

    /**
     * Swapping a wheel neither fills it nor attaches a listener; later lookups read the new
     * wheel's data.
     */
    public void setmWheelDate(WheelView dateWheel) {
        this.dateWheel = dateWheel;
    }

    public void setmWheelHour(WheelView hourWheel) {
        this.hourWheel = hourWheel;
    }

    public void setmWheelMin(WheelView minWheel) {
        this.minWheel = minWheel;
    }

    public void setonDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.dateChangeListener = onDateChangeListener;
    }

    public void setonHourChangeListener(OnHourChangeListener onHourChangeListener) {
        this.hourChangeListener = onHourChangeListener;
    }

    public interface OnHourChangeListener {
        void onChanged();
    }

    public interface OnDateChangeListener {
        void onChanged();
    }


}
