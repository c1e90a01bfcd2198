/*
 * Shows one wheel of minute durations in ten-minute steps. setupMinutes fills it with values from
 * 30 up to the given minute rounded down to a multiple of ten, then scrolls to the first entry and
 * caches it as the selection. The wheel comes from the hour layout and is bound in
 * onFinishInflate, which setDur also calls.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ItemDataObject;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePickerForMinute extends LinearLayout {
    OnDateChangeListener dateChangeListener;
    private WheelView               wheelMinute;
    private int                     dur  = 10; // 分钟细分精度 可外部调用setDur更改
    private Calendar                maxTime = null;
    private WheelView.WheelItem     selectedMinute;


    public TimePickerForMinute(Context context) {
        this(context, null);
    }

    public TimePickerForMinute(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: minute 75 gives length 7 and i from 0 to 7; values for i below 3 are skipped,
     * leaving 30, 40, 50, 60, 70. Text carries a suffix and value is the bare number.
     */
    private ArrayList<ItemDataObject> buildMinuteData(int minute) {
        ArrayList<ItemDataObject> minuteListData = new ArrayList<>();
        for (int i = 0, length = minute / 10; i <= length; i++) {
            if (i >= 3) {
                ItemDataObject minuteData = new ItemDataObject();
                minuteData.isCanSelected = true;
                int val = i * 10;
                minuteData.itemText = val + "分钟";
                minuteData.itemValue = val + "";
                minuteListData.add(minuteData);
            }

        }
        return minuteListData;
    }


    public int getDur() {
        return dur;
    }


    public Calendar getmMaxTime() {
        return maxTime;
    }


    public WheelView.WheelItem getmMinute() {
        return selectedMinute;
    }


    public WheelView getmWheelMinute() {
        return wheelMinute;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // setDur calls this on every invocation, so the layout is inflated only when the wheel id
        // is not yet present, while the field and listener are reassigned each time.
        if (findViewById(R.id.wvHour) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.time_picker_hour, this);
        }
        wheelMinute = (WheelView) findViewById(R.id.wvHour);
        wheelMinute.setOnSelectListener(new TimePickerForMinuteListener(this));
    }


    /**
     * Rebinds the wheel, inflating the layout only if it is not present yet. buildMinuteData keeps its fixed 10-minute step either
     * way.
     */
    public void setDur(int dur) {
        this.dur = dur;
        onFinishInflate();
    }


    public void setMaxTime(Calendar mCalendarMax) {
        maxTime = mCalendarMax;
    }


    public void setmMaxTime(Calendar maxTime) {
        this.maxTime = maxTime;
    }


    public void setmMinute(WheelView.WheelItem selectedMinute) {
        this.selectedMinute = selectedMinute;
    }


    public void setmWheelMinute(WheelView wheelMinute) {
        this.wheelMinute = wheelMinute;
    }


    public void setonDateChangeListener(OnDateChangeListener onDateChangeListener) {
        dateChangeListener = onDateChangeListener;
    }

    /**
     * 配置界面 设置分钟
     */
    public void setupMinutes(int minute) {
        // Entry 0 is the 30 value, which exists only when minute is at least 30; below that the
        // list is empty.
        wheelMinute.setData(buildMinuteData(minute));

        getmWheelMinute().setDefault(0);
        setmMinute(getmWheelMinute().getItemList().get(0));
    }

    public interface OnDateChangeListener {
		void onChange();
	}
}
