/*
 * Builds a picker with three wheels: day, hour and minute. It inflates a centred layout and labels
 * hours and minutes with a unit suffix while keeping bare two-digit values. setTime or
 * setTimeAndHours builds the day list from today up to maxDay days or the date of maxTime and
 * builds the minute list in dur steps. Either call then moves every wheel to the entry matching
 * the given Calendar and caches the chosen entries. Wheels are bound in onFinishInflate, which
 * setDur also triggers for a picker created in code.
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
 * 自定义日期，小时，分种选择器
 */
public class TimePicker6 extends LinearLayout {

    /**
     * Assigned in onFinishInflate; every method that fills or searches them needs that to have
     * run.
     */
    private WheelView wheelDate, wheelHour, wheelMin;
    OnDateChangeListener dateChangeListener;
    /**
     * Step of the minute list: 60 / dur entries, and MINUTE / dur selects one, so 20 yields 00,
     * 20, 40 and minute 35 lands on index 1. Must not be zero.
     */
    private int dur = 20; // 分钟细分精度 可外部调用setDur更改
    /**
     * Null means not yet fixed; the first setTime or setTimeAndHours fills it with today plus
     * maxDay - 1 days and leaves it set.
     */
    private Calendar maxTime = null;
    /**
     * Cap on the number of days listed; 1 means only today.
     */
    private int     maxDay  = 1;
    /**
     * Cached choice from setTime, setTimeAndHours or the setm setters.
     */
    private WheelView.WheelItem selectedDate, selectedHour, selectedMin;
    Calendar currentTime;


    public TimePicker6(Context context) {
        this(context, null);
    }

    public TimePicker6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The suffix goes on itemText only; itemValue stays the bare two-digit hour so getHourIndex
     * can compare it with HH. Produces 00 to 23.
     */
    private ArrayList<ItemDataObject> buildHourData(Calendar mCalendar) {
        ArrayList<ItemDataObject> cityListData = new ArrayList<>();
        getDateIndex(mCalendar);
        for (int i = 0; i < 24; i++) {
            ItemDataObject cityData = new ItemDataObject();
            cityData.isCanSelected = true;
            cityData.itemText = new DecimalFormat("00").format(i)+"点";
            cityData.itemValue = new DecimalFormat("00").format(i);
            cityListData.add(cityData);
        }
        return cityListData;
    }

    /**
     * 设置小时间隔
     * [start,end)
     *
     * @param start 开始时间（0-23）
     * @param end   结束时间（0-23）
     */
    public void setHourRange(int start, int end) {
        // Fills the hour wheel with start up to end - 1, e.g. (9, 12) gives 09, 10, 11; setTime
        // reuses this list and does not rebuild hours.
        ArrayList<ItemDataObject> cityListData = new ArrayList<>();
        for (int i = start; i < end; i++) {
            ItemDataObject cityData = new ItemDataObject();
            cityData.isCanSelected = true;
            cityData.itemText = new DecimalFormat("00").format(i)+"点";
            cityData.itemValue = new DecimalFormat("00").format(i);
            cityListData.add(cityData);
        }
        wheelHour.setData(cityListData);
    }

    private ArrayList<ItemDataObject> buildDateData(Calendar mCalendar) {
        ArrayList<ItemDataObject> cityListData = new ArrayList<>();

        Calendar today = Calendar.getInstance();

        for (int i = 0; i < this.maxDay; i++) {
            if (i > 0) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 1);// 增加一天
            }
            ItemDataObject cityData = new ItemDataObject();
            cityData.isCanSelected = true;
            if (mCalendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                cityData.itemText = DateTimeUtils.formatDate(mCalendar.getTime(), "今  天");
            } else {
                cityData.itemText = DateTimeUtils.formatDate(mCalendar.getTime(), "MM-dd   E");
            }
            cityData.itemValue = DateTimeUtils.formatDate(mCalendar.getTime(), "yyyy-MM-dd");
            cityListData.add(cityData);

            // 如果当前循环的日期和最大日期相同，则退出，否则日期越界
            if (DateTimeUtils.formatDate(mCalendar.getTime(), "yyyy-MM-dd").equals(DateTimeUtils.formatDate(maxTime.getTime(), "yyyy-MM-dd"))) {
                AppLogger.logInfo("break");
                break;
            }
        }
        return cityListData;
    }

    /**
     * Text carries the minute suffix while value stays two digits; dur 15 gives 00, 15, 30, 45.
     */
    private ArrayList<ItemDataObject> getMinData() {
        ArrayList<ItemDataObject> minListData = new ArrayList<>();
        for (int i = 0; i < 60 / getDur(); i++) {
            ItemDataObject minData = new ItemDataObject();
            minData.isCanSelected = true;
            minData.itemText = new DecimalFormat("00").format(getDur() * i)+"分";
            minData.itemValue = new DecimalFormat("00").format(getDur() * i);
            minListData.add(minData);
        }
        return minListData;
    }

    /**
     * Counts days from the current moment, not from setTime's argument, adding one day per step
     * and stopping once the yyyy-MM-dd string equals maxTime's. A maxTime earlier than today never
     * matches, so the loop runs all maxDay times. maxTime must not be null.
     */
    private ArrayList<ItemDataObject> getYearData() {
        ArrayList<ItemDataObject> yearListData = new ArrayList<>();

        Calendar day = Calendar.getInstance();
        for (int i = 0; i < this.maxDay; i++) {
            if (i > 0) {
                day.add(Calendar.DAY_OF_MONTH, 1);// 增加一天
            }
            ItemDataObject yearData = new ItemDataObject();
            yearData.isCanSelected = true;

            // Only index 0, today, uses the first pattern; later days use the month-day-weekday
            // one. itemValue is always yyyy-MM-dd for getDateIndex.
            if (i == 0) {
                yearData.itemText = DateTimeUtils.formatDate(day.getTime(), "今  天");
            } else {
                yearData.itemText = DateTimeUtils.formatDate(day.getTime(), "MM-dd   E");
            }

            yearData.itemValue = DateTimeUtils.formatDate(day.getTime(), "yyyy-MM-dd");
            yearListData.add(yearData);

            // 如果当前循环的日期和最大日期相同，则退出，否则日期越界
            if (DateTimeUtils.formatDate(day.getTime(), "yyyy-MM-dd").equals(DateTimeUtils.formatDate(maxTime.getTime(), "yyyy-MM-dd"))) {
                AppLogger.logInfo("break");
                break;
            }
        }

        return yearListData;
    }

    /**
     * Scans day values for the Calendar's yyyy-MM-dd and returns 0, today, when none matches.
     */
    public int getDateIndex(Calendar mCalendar) {
        for (int i = 0; i < getmWheelDate().getListSize(); i++) {
            if (getmWheelDate().getData().get(i).itemValue.equals(DateTimeUtils.formatDate(mCalendar.getTime(), "yyyy-MM-dd"))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Scans hour values for the Calendar's HH; no match, such as 22 after setHourRange(9, 12),
     * yields 0.
     */
    public int getHourIndex(Calendar mCalendar) {
        for (int i = 0; i < getmWheelHour().getListSize(); i++) {
            if (getmWheelHour().getData().get(i).itemValue.equals(DateTimeUtils.formatDate(mCalendar.getTime(), "HH"))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 设置时间
     */
    public void setTime(Calendar mCalendar) {
        this.currentTime = mCalendar;
        // Derived only when unset, so a maxTime or maxDay set after the first call here does not
        // change the end date.
        if (maxTime == null) {
            Calendar mCalendarMax = Calendar.getInstance();
            mCalendarMax.add(Calendar.DAY_OF_MONTH, this.maxDay - 1);
            maxTime = mCalendarMax;
        }

        wheelDate.setData(getYearData());
        // The hour wheel keeps its earlier data, so setHourRange or setTimeAndHours must have
        // filled it first.
        wheelMin.setData(getMinData());

        // Lookups run after setData so they search the lists just built.
        getmWheelDate().setDefault(getDateIndex(mCalendar));
        getmWheelHour().setDefault(getHourIndex(mCalendar));
        // Example: 14:50 with dur 20 gives 50 / 20 = 2, the 40 entry; the index fits only while
        // the minute list uses this same dur.
        getmWheelMin().setDefault(mCalendar.get(Calendar.MINUTE) / getDur());

        // Reads the items at the same indexes used for the defaults, so the cached selection
        // matches the visible position.
        setmDate(getmWheelDate().getItemList().get(getDateIndex(mCalendar)));
        setmHour(getmWheelHour().getItemList().get(getHourIndex(mCalendar)));
        setmMin(getmWheelMin().getItemList().get(mCalendar.get(Calendar.MINUTE) / getDur()));
    }
    /**
     * 设置时间
     */
    public void setTimeAndHours(Calendar mCalendar) {
        this.currentTime = mCalendar;
        if (maxTime == null) {
            Calendar mCalendarMax = Calendar.getInstance();
            mCalendarMax.add(Calendar.DAY_OF_MONTH, this.maxDay - 1);
            maxTime = mCalendarMax;
        }

        wheelDate.setData(getYearData());
        // Replaces any setHourRange list with all 24 hours before the hour lookup.
        wheelHour.setData(buildHourData(mCalendar));
        wheelMin.setData(getMinData());

        getmWheelDate().setDefault(getDateIndex(mCalendar));
        getmWheelHour().setDefault(getHourIndex(mCalendar));
        getmWheelMin().setDefault(mCalendar.get(Calendar.MINUTE) / getDur());

        setmDate(getmWheelDate().getItemList().get(getDateIndex(mCalendar)));
        setmHour(getmWheelHour().getItemList().get(getHourIndex(mCalendar)));
        setmMin(getmWheelMin().getItemList().get(mCalendar.get(Calendar.MINUTE) / getDur()));

    }

    public int getDur() {
        return dur;
    }

    public WheelView.WheelItem getmDate() {
        return selectedDate;
    }

    public WheelView.WheelItem getmHour() {
        return selectedHour;
    }

    public int getmMaxDay() {
        return maxDay;
    }

    public Calendar getmMaxTime() {
        return maxTime;
    }

    public WheelView.WheelItem getmMin() {
        return selectedMin;
    }

    public WheelView getmWheelDate() {
        return wheelDate;
    }

    public WheelView getmWheelHour() {
        return wheelHour;
    }

    public WheelView getmWheelMin() {
        return wheelMin;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Uses the centred layout but the same wheel ids as the other pickers.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker_center, this);
        wheelDate = (WheelView) findViewById(R.id.app_date);
        wheelHour = (WheelView) findViewById(R.id.wvHour);
        wheelMin = (WheelView) findViewById(R.id.app_min);

        // Each wheel's listener object is constructed with this picker.
        wheelDate.setOnSelectListener(new TimePicker6DateListener(this));

        wheelHour.setOnSelectListener(new TimePicker6HourListener(this));
        wheelMin.setOnSelectListener(new TimePicker6MinuteListener(this));
    }

    /**
     * Inflates the layout and binds the wheels and listeners if that has not happened yet. The new
     * step reaches the minute list on the next setTime or setTimeAndHours.
     */
    public void setDur(int dur) {
        this.dur = dur;
        // Null until the framework calls onFinishInflate, as for a picker made in code; the check
        // prevents a second inflation.
        if (wheelDate == null) {
            onFinishInflate();
        }
    }

    public void setMaxTime(Calendar maxTime) {
        this.maxTime = maxTime;
    }

    public void setmDate(WheelView.WheelItem selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setmHour(WheelView.WheelItem selectedHour) {
        this.selectedHour = selectedHour;
    }

    /**
     * Affects the end date only before maxTime is first derived; afterwards it only limits how
     * many days are listed.
     */
    public void setmMaxDay(int maxDay) {
        this.maxDay = maxDay;
    }

    /**
     * Same assignment as setMaxTime.
     */
    public void setmMaxTime(Calendar maxTime) {
        this.maxTime = maxTime;
    }

    public void setmMin(WheelView.WheelItem selectedMin) {
        this.selectedMin = selectedMin;
    }

    public void setmWheelDate(WheelView wheelDate) {
        this.wheelDate = wheelDate;
    }

    public void setmWheelHour(WheelView wheelHour) {
        this.wheelHour = wheelHour;
    }

    public void setmWheelMin(WheelView wheelMin) {
        this.wheelMin = wheelMin;
    }

    /**
     * Only stored in a package-private field reachable from this package.
     */
    public void setonDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.dateChangeListener = onDateChangeListener;
    }

    public interface OnDateChangeListener {
        void onChange();
    }
}
