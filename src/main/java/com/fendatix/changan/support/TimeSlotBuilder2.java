/*
 * Builds the pickable clock times, as HH:mm strings, between an opening time and a closing time at
 * a fixed minute step. It finds the earliest allowed minute of the day, and moves it later if the
 * date is today and now plus the lead time has passed it. It rounds that minute up to the step,
 * then walks hour by hour to the closing hour.
 */
package com.fendatix.changan.support;

import android.text.TextUtils;

import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TimeSlotBuilder2 {

    /**
     * @param start_time   开始时间hh:mm
     * @param end_time     结束时间hh:mm
     * @param days         最短时间
     * @param selectedDate 已选时间
     * @param interval     间隔时间
     * @return
     */
    public static ArrayList<ItemDataObject> buildTimeSlots(String start_time, String end_time, double days, CalendarDay selectedDate, int interval) {

        ArrayList<ItemDataObject> arrList = new ArrayList<>();

        // 开始时间
        String start_str = !TextUtils.isEmpty(start_time) ? start_time : "9:00";
        // A value without a colon falls back to the default here. Parts that are not numbers, such
        // as "9:xx", still throw NumberFormatException below.
        if (start_str.indexOf(":") == -1) {
            start_str = "9:00";
        }
        // 结束时间
        String end_str = (!TextUtils.isEmpty(end_time)) ? end_time : "18:00";
        if (end_str.indexOf(":") == -1) {
            end_str = "18:00";
        }

        int start_t_h = Integer.parseInt(start_str.split(":")[0]);
        int start_t_m = Integer.parseInt(start_str.split(":")[1]);
        int end_t_h = Integer.parseInt(end_str.split(":")[0]);
        int end_t_m = Integer.parseInt(end_str.split(":")[1]);

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // days counts as hours because it is multiplied by 60. A start of 9:30 with days 2 gives
        // (9 + 2) * 60 + 30 = 690, which is 11:30.
        int selectT = (int)((start_t_h + days) * 60 + start_t_m);
        int currentRentT = currentHour * 60 + currentMinute;


        // Applies only when the selected date is today and the current time plus days is already
        // past selectT. Example: now 14:07 and days 1 give 847 + 60 = 907.
        if (selectedDate != null && CalendarDay.today().equals(selectedDate) && (int)(currentRentT + days * 60) > selectT) {
            //若今天在营业时间内，在首次租用时间时，还要在当前时间上自动加上最短租车时间，这样才是当前可以预约的开始时间
            selectT = (int)(currentRentT + days * 60);
        }

        int start_hour = selectT / 60;
        // Rounds the minute up to the next multiple of interval, which must be positive. For
        // example, 907 gives hour 15 and ceil(7 / 15) * 15 = 15, so 15:15.
        int start_min = (int)Math.ceil((selectT % 60) * 1.0 / interval) * interval;

        // Rounding can reach 60: minute 50 with interval 15 gives 4 * 15 = 60, which becomes
        // minute 0 of the next hour.
        if (start_min == 60) {
            start_hour++;
            start_min = 0;
        }

        // If the start hour is already past the closing hour, the loop never runs and the list
        // stays empty.
        for (int i = start_hour; i <= end_t_h; i++) {
            if (start_hour == end_t_h && start_min > end_t_m) {
                break;
            }
            if (i == start_hour) {
                int start_s = start_min / interval;
                // When the start hour is also the closing hour, slots stop at the closing minute.
                // Otherwise the first hour runs to its last step, such as :45 for interval 15.
                int num = (start_hour == end_t_h && end_t_m < 59) ? end_t_m : 59;
                int end_s = num / interval;
                for (int j = start_s; j <= end_s; j++) {
                    ItemDataObject model = new ItemDataObject();
                    model.isCanSelected=true;
                    model.itemText = new DecimalFormat("00").format(i) + ":" + new DecimalFormat("00").format(j * interval);
                    model.itemValue = model.itemText;
                    arrList.add(model);
                }
            } else if (i == end_t_h) {
                int start_s = 0;
                // The bound is inclusive, so a closing time of 18:00 yields only 18:00, and 18:30
                // with interval 15 yields 18:00, 18:15 and 18:30.
                int end_s = end_t_m / interval;
                for (int j = start_s; j <= end_s; j++) {
                    ItemDataObject model = new ItemDataObject();
                    model.isCanSelected=true;
                    model.itemText = new DecimalFormat("00").format(i) + ":" + new DecimalFormat("00").format(j * interval);
                    model.itemValue = model.itemText;
                    arrList.add(model);
                }
            } else {
                int start_s = 0;
                int end_s = 60 / interval;
                // The bound is exclusive: with interval 15 a full hour gives :00, :15, :30 and
                // :45.
                for (int j = start_s; j <end_s; j++) {
                    ItemDataObject model = new ItemDataObject();
                    model.isCanSelected=true;
                    model.itemText = new DecimalFormat("00").format(i) + ":" + new DecimalFormat("00").format(j * interval);
                    model.itemValue = model.itemText;
                    arrList.add(model);
                }
            }
        }
        return arrList;
    }
}
