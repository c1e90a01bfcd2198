/*
 * Fills one hour WheelView with time slots from TimeSlotBuilder2, using the opening and closing
 * times, store delay, selected day and slot duration, and preselects one slot. Callers set those
 * values first and then call setDate, which builds the list and uses findHourIndex to choose the
 * default item. findHourIndex looks for the stored selectedTime or for the opening time on the
 * wheel, and falls back to index 0. The wheel is bound in onFinishInflate, so setDate needs the
 * layout inflated first.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.support.TimeSlotBuilder2;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

public class ShortTimePickerForHour extends LinearLayout
{
    /**
     * Defaults in "H:mm" form, used again by findHourIndex when a value is empty or has no colon.
     */
    private String closeTime = "18:00";
    private double storeDelayTime = 0.0;
    private CalendarDay selectedDay;
    private Calendar selectedTime;
    /**
     * Slot duration, passed to buildTimeSlots through getDur.
     */
    private int duration = 15;
    private WheelView wheelHour;
    private Calendar maxTime = null;
    private String openTime = "9:00";

    public String getCloseTime()
    {
        return closeTime;
    }

    public int getDur()
    {
        return duration;
    }

    public String getOpenTime()
    {
        return openTime;
    }

    public CalendarDay getSelectTakeCalendarDay()
    {
        return selectedDay;
    }


    public double getStoreDelayTime()
    {
        return storeDelayTime;
    }

    /**
     * Returns the WheelItem stored by setDate, that is, the item the wheel selected.
     */
    public WheelView.WheelItem getmHour()
    {
        return hourListener;
    }

    public Calendar getmMaxTime()
    {
        return maxTime;
    }


    public WheelView getmWheelHour()
    {
        return wheelHour;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker_hour, this);
        wheelHour = (WheelView) findViewById(R.id.wvHour);

        // The selection listener is built with this picker as its argument.
        wheelHour.setOnSelectListener(new HourWheelListener(this));

    }

    public void setCloseTime(String closeTime)
    {
        this.closeTime = closeTime;
    }

    public void setDur(int duration)
    {
        this.duration = duration;
        // A picker created in code has no inflated layout, so onFinishInflate is called here to
        // inflate the wheel and bind it.
        if (wheelHour == null)
        {
            onFinishInflate();
        }
    }

    public void setMaxTime(Calendar maxTime)
    {
        this.maxTime = maxTime;
    }

    public void setOpenTime(String openTime)
    {
        this.openTime = openTime;
    }

    public void setSelectTakeCalendarDay(CalendarDay selectedDay)
    {
        this.selectedDay = selectedDay;
    }

    public void setStoreDelayTime(double storeDelayTime)
    {
        this.storeDelayTime = storeDelayTime;
    }

    public void setmHour(WheelView.WheelItem hourListener)
    {
        this.hourListener = hourListener;
    }

    public void setmMaxTime(Calendar maxTime)
    {
        this.maxTime = maxTime;
    }


    public void setmWheelHour(WheelView wheelHour)
    {
        this.wheelHour = wheelHour;
    }

    /**
     * 初始化小时列表并选中默认项
     * @param selectHour
     */
    public void setDate(Calendar selectHour,Calendar selectedTime)
    {
        // A null day becomes "now". Because findHourIndex takes its own "now" later, that instant
        // is not after it, so the default index is 0.
        selectHour = selectHour != null ? selectHour : Calendar.getInstance();
        // A null selectedTime keeps any time stored by an earlier call.
        if(selectedTime!=null){
            this.selectedTime = selectedTime;
        }

        // The data must be set before findHourIndex runs, because the index search reads the
        // wheel's current items.
        wheelHour.setData(TimeSlotBuilder2.buildTimeSlots(openTime, closeTime, storeDelayTime, selectedDay, getDur()));
        getmWheelHour().setDefault(findHourIndex(selectHour));
        setmHour(getmWheelHour().getItemList().get(findHourIndex(selectHour)));

    }

    //查找默认选中的小时项下标，未找到时为0
    public int findHourIndex(Calendar calendarSelected)
    {
        // These assignments rewrite the fields, so a bad value stays replaced by its default after
        // this call.
        openTime = !TextUtils.isEmpty(openTime) && openTime.indexOf(":") != -1 ? openTime : "9:00";
        closeTime = !TextUtils.isEmpty(closeTime) && closeTime.indexOf(":") != -1 ? closeTime : "18:00";
        String openHour = openTime.split(":")[0];
        String openMin = openTime.split(":")[1];
        String toStoreHour = closeTime.split(":")[0];
        String toStoreMin = closeTime.split(":")[1];

        int hourIndex = 0;

        Calendar current = Calendar.getInstance();

        // Only a day later than the current moment gets a search. Today or a past day always gives
        // index 0.
        if (calendarSelected.getTimeInMillis() > current.getTimeInMillis())
        {
            if (selectedTime != null)
            {
                // The stored time is matched by its "HH:mm" text against each item's itemValue.
                String timestr = DateTimeUtils.formatDate(selectedTime.getTime(), "HH:mm");
                for (int i = 0; i < getmWheelHour().getListSize(); i++)
                {
                    if (getmWheelHour().getData().get(i).itemValue.equals(timestr)){
                        hourIndex = i;
                        break;
                    }
                }

            }else{
                // Integer division by 15 and multiplication by 15 give the minute slot. For
                // example, "9:30" gives h = 2, minutes "30" and "09:30". Minutes of 60 to 74 would
                // give 60, which rolls over to the next hour with "00".
                int h = (int) Math.ceil(Integer.valueOf(openMin).intValue() / 15);
                int hour = h * 15 == 60 ? 0 : h * 15;
                String formatMin = "";
                String fromatHour = "";

                formatMin = new DecimalFormat("00").format(hour);
                fromatHour = h * 15 == 60 ? new DecimalFormat("00").format(Integer.valueOf(openHour).intValue() + 1) : new DecimalFormat("00").format(Integer.parseInt(openHour));

                String currentHour = fromatHour + ":" + formatMin;
                for (int i = 0; i < getmWheelHour().getListSize(); i++)
                {
                    if (getmWheelHour().getData().get(i).itemValue.equals(currentHour)){
                        hourIndex = i;
                        // If no item matches, hourIndex stays 0.
                        break;
                    }
                }
            }
        }

        return hourIndex;
    }


    public void setonDateChangeListener(OnDateChangeListener dateChangeListener)
    {
        this.dateChangeListener = dateChangeListener;
    }

    OnDateChangeListener dateChangeListener;

    private WheelView.WheelItem hourListener;

    public interface OnDateChangeListener {
        public void onDateChanged();
    }

    public ShortTimePickerForHour(Context context)
    {
        this(context, null);
    }

    public ShortTimePickerForHour(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

}
