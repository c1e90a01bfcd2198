/*
 * Shows a single wheel of time slots for one day. setupWheel asks TimeSlotBuilder for the slots,
 * passing the opening and closing times, storeDelayTime, selectedDay and dur. It then scrolls to
 * the index from getHourIndex and caches that entry as the selection. getHourIndex picks the slot
 * matching defaultTime when one exists, otherwise the opening time rounded up to a quarter hour,
 * but only when the requested Calendar is later than now; otherwise the first slot. The wheel must
 * be inflated, by the framework or through setDur, before setupWheel.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.support.TimeSlotBuilder;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 自定义小时，分种选择器
 */
public class TimePickerForHour extends LinearLayout {
    private WheelView               wheelHour;
    OnDateChangeListener            dateChangeListener;
    /**
     * Expected as H:mm or HH:mm; getHourIndex replaces a value that is empty or lacks a colon with
     * the default and writes it back to this field.
     */
    private String                  openTime  = "9:00"; // 营业开始时间
    private String                  closeTime = "18:00"; // 营业结束时间
    private WheelView.WheelItem     selectedHour;
    /**
     * Handed unchanged to TimeSlotBuilder by setupWheel.
     */
    private CalendarDay             selectedDay;
    private double storeDelayTime = 0;//网点取车延迟时间
    /**
     * Step handed to TimeSlotBuilder; the default-slot rounding in getHourIndex uses a fixed 15.
     */
    private int             dur  = 15; // 分钟细分精度 可外部调用setDur更改
    /**
     * Kept across setupWheel calls: a null argument leaves the previous default in place.
     */
    private Calendar        defaultTime;
    private Calendar        maxTime           = null;

    public TimePickerForHour(Context context) {
        this(context, null);
    }

    public TimePickerForHour(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getDur() {
        return dur;
    }

    public String getOpenTime() {
        return openTime;
    }

    public CalendarDay getSelectTakeCalendarDay() {
        return selectedDay;
    }

    public double getStoreDelayTime() {
        return storeDelayTime;
    }

    public WheelView.WheelItem getmHour() {
        return selectedHour;
    }

    public Calendar getmMaxTime() {
        return maxTime;
    }


    public WheelView getmWheelHour() {
        return wheelHour;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker_hour, this);
        wheelHour = (WheelView) findViewById(R.id.wvHour);
        // The listener object is built with a reference to this picker.
        wheelHour.setOnSelectListener(new TimePickerForHourListener(this));
    }


    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }


    /**
     * Inflates and binds the wheel if that has not happened yet. The new step is used by the next setupWheel.
     */
    public void setDur(int dur) {
        this.dur = dur;
        // wheelHour is null until onFinishInflate runs, as for a picker built in code; the check
        // keeps the layout from being inflated twice.
        if (wheelHour == null) {
            onFinishInflate();
        }
    }


    public void setMaxTime(Calendar maxTime) {
        this.maxTime = maxTime;
    }


    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }


    public void setSelectTakeCalendarDay(CalendarDay day) {
        this.selectedDay = day;
    }


    public void setStoreDelayTime(double storeDelayTime) {
        this.storeDelayTime = storeDelayTime;
    }


    public void setmHour(WheelView.WheelItem selectedHour) {
        this.selectedHour = selectedHour;
    }


    public void setmMaxTime(Calendar maxTime) {
        this.maxTime = maxTime;
    }


    public void setmWheelHour(WheelView wheelHour) {
        this.wheelHour = wheelHour;
    }


    public void setonDateChangeListener(OnDateChangeListener onDateChangeListener) {
        dateChangeListener = onDateChangeListener;
    }

    /**
     * 配置界面 设置小时分钟
     *
     * @param currCalendar   当前日期
     * @param defaultCalendar 默认 时间
     */
    public void setupWheel(Calendar currCalendar, Calendar defaultCalendar) {
        // A null currCalendar becomes now, which getHourIndex then sees as not in the future, so
        // the wheel starts at index 0.
        if (currCalendar == null) {
            currCalendar = Calendar.getInstance();
        }
        if (defaultCalendar != null) {
            defaultTime = defaultCalendar;
        }
        // Slots are rebuilt from the current fields on every call, so the setters must run before
        // this.
        wheelHour.setData(TimeSlotBuilder.buildTimeSlots(openTime, closeTime, storeDelayTime, selectedDay,
                getDur()));

        // The same computed index drives both the scroll position and the cached selection.
        getmWheelHour().setDefault(this.getHourIndex(currCalendar));
        setmHour(getmWheelHour().getItemList().get(this.getHourIndex(currCalendar)));
    }

    public int getHourIndex(Calendar currCalendar) {
        // The fallback is stored, so getOpenTime and getCloseTime return it after this call.
        openTime = TextUtils.isEmpty(openTime) || openTime.indexOf(":") == -1 ? "9:00" : openTime;
        closeTime = TextUtils.isEmpty(closeTime) || closeTime.indexOf(":") == -1 ? "18:00" : closeTime;
        String openHour = openTime.split(":")[0];
        String openMinute = openTime.split(":")[1];
        String closeHour = closeTime.split(":")[0];
        String closeMinute = closeTime.split(":")[1];

        // 滑动到预约时间的索引
        int hourIndex = 0;
        // currCalendar is compared with this moment; if it is not later, hourIndex stays 0, the
        // first slot.
        Calendar mCurrCalendar = Calendar.getInstance();

        // 如果要预约的时间晚于当前时间
        if (currCalendar.getTimeInMillis() > mCurrCalendar.getTimeInMillis()) {
            // 默认时间存在的时候,直接设置默认时间
            if (defaultTime != null) {
                // Matches slots whose itemValue equals the HH:mm string; if none does, hourIndex
                // stays 0.
                String result = DateTimeUtils.formatDate(defaultTime.getTime(), "HH:mm");
                for (int i = 0; i < getmWheelHour().getListSize(); i++) {
                    if (getmWheelHour().getData().get(i).itemValue.equals(result)) {
                        hourIndex = i;
                        break;
                    }
                }
            } else {
                // 营业开始时间的分钟向上取整到15分钟
                int hourValIndex = Integer.valueOf(openHour);
                // Example: 9:05 gives ceil(5 / 15) * 15 = 15, target 09:15; 8:50 gives 60, which
                // the next lines turn into 09:00.
                int minuteValIndex = (int) Math.ceil((Integer.valueOf(openMinute)) / 15.0) * 15;
                if(minuteValIndex == 60){
                    hourValIndex = hourValIndex +1;
                    minuteValIndex = 0;
                }
                // Padding turns hour 9 into 09 so the string has the HH:mm form the values are
                // compared in.
                String result = new DecimalFormat("00").format(hourValIndex) + ":" + new DecimalFormat("00").format(minuteValIndex);
                for (int i = 0; i < getmWheelHour().getListSize(); i++) {
                    if (getmWheelHour().getData().get(i).itemValue.equals(result)) {
                        hourIndex = i;
                        break;
                    }
                }

            }
        }
        return hourIndex;
    }


    public interface OnDateChangeListener {
		void onChange();
	}
}
