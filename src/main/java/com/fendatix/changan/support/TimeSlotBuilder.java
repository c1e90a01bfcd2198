/*
 * Builds the list of selectable start times, as HH:mm strings, from an opening and a closing time,
 * a minimum lead time in hours and a step in minutes. When the given day is today, the first slot
 * moves forward to now plus the lead time. That start is rounded up to the step, and slots are
 * then emitted hour by hour up to and including the closing time.
 */
package com.fendatix.changan.support;

import android.text.TextUtils;

import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间段生成器
 *
 */

public class TimeSlotBuilder {

  /**
   * 生成用车时间段
   *
   * @param startTime 用车时间starttime
   * @param endTime 用车时间endtime
   * @param nearliestHours 最早可选择的时间，几小时之后
   * @param dates 当前日期 如果是今天 则开始时间和最早可选择的时间同时判断
   * @param intervalMinute 时间间隔分钟
   */
  public static ArrayList<ItemDataObject> buildTimeSlots(String startTime, String endTime,
      double nearliestHours, CalendarDay dates, int intervalMinute) {
    ArrayList<ItemDataObject> dataObjects = new ArrayList<>();
    // Times must be in H:MM or HH:MM form. A missing value, or one without a colon, falls back to
    // 9:00 or 18:00; non-numeric parts make parseInt throw.
    if (TextUtils.isEmpty(startTime) || startTime.indexOf(":") == -1) {
      startTime = "9:00";
    }
    if (TextUtils.isEmpty(endTime) || endTime.indexOf(":") == -1) {
      endTime = "18:00";
    }
    int startHour = Integer.parseInt(startTime.split(":")[0]);
    int startMinute = Integer.parseInt(startTime.split(":")[1]);

    int endHour = Integer.parseInt(endTime.split(":")[0]);
    int endMinute = Integer.parseInt(endTime.split(":")[1]);

    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    int nowMinutes = hour * 60 + minute;
    // The earliest start is the opening time plus nearliestHours. For today, once that is
    // earlier than now plus nearliestHours, it becomes now plus nearliestHours instead.
    int startMinutes = (int) ((startHour + nearliestHours) * 60 + startMinute);
    // For example, at 13:20 today with a one-hour lead, 860 minutes beats the 600 that 9:00 gives,
    // so the start becomes 14:20 before rounding.
    if (dates != null && CalendarDay.today().equals(dates)
        && nowMinutes + nearliestHours * 60 > startMinutes) {
      startMinutes = (int) (nowMinutes + nearliestHours * 60);
    }

    startHour = startMinutes / 60;
    // Rounds the minute up to the next step: 14:20 with a 30-minute step becomes 14:30, while 50
    // becomes 60 and rolls into the next hour below. intervalMinute must be positive, because the
    // later integer divisions use it.
    startMinute = (int) Math.ceil((startMinutes % 60) * 1.0 / intervalMinute) * intervalMinute;
    if (startMinute == 60) {
      startHour++;
      startMinute = 0;
    }
    // 起止在同一小时且开始分钟晚于结束分钟时不生成任何时间段
    for (int i = startHour; i <= endHour && (startHour != endHour || startMinute <= endMinute); i++) {
      // The first hour starts at the rounded minute and runs to the end of the hour, or only up to
      // endMinute when it is also the closing hour.
      if (i == startHour) {
        for (int j = startMinute / intervalMinute; j <= (startHour == endHour && endMinute < 59 ? endMinute
            : 59) / intervalMinute; j++) {
          ItemDataObject itemDataObject = new ItemDataObject();
          itemDataObject.isCanSelected = true;
          // Text and value hold the same zero-padded HH:mm string, and every slot is marked
          // selectable.
          itemDataObject.itemText = new DecimalFormat("00").format(i) + ":"
              + new DecimalFormat("00").format(j * intervalMinute);
          itemDataObject.itemValue = new DecimalFormat("00").format(i) + ":"
              + new DecimalFormat("00").format(j * intervalMinute);
          dataObjects.add(itemDataObject);
        }
      } else if (i == endHour) {
        // The closing hour runs from :00 up to endMinute inclusive, so a closing time of 18:00
        // yields only the 18:00 slot.
        for (int l = 0; l <= endMinute / intervalMinute; l++) {
          ItemDataObject itemDataObject = new ItemDataObject();
          itemDataObject.isCanSelected = true;
          itemDataObject.itemText = new DecimalFormat("00").format(i) + ":"
              + new DecimalFormat("00").format(l * intervalMinute);
          itemDataObject.itemValue = new DecimalFormat("00").format(i) + ":"
              + new DecimalFormat("00").format(l * intervalMinute);
          dataObjects.add(itemDataObject);
        }
      } else {
        // Each full hour in between gets 60 / intervalMinute slots, such as :00 and :30 for a
        // 30-minute step.
        for (int k = 0; k < 60 / intervalMinute; k++) {
          ItemDataObject itemDataObject = new ItemDataObject();
          itemDataObject.isCanSelected = true;
          itemDataObject.itemText = new DecimalFormat("00").format(i) + ":"
              + new DecimalFormat("00").format(k * intervalMinute);
          itemDataObject.itemValue = new DecimalFormat("00").format(i) + ":"
              + new DecimalFormat("00").format(k * intervalMinute);
          dataObjects.add(itemDataObject);
        }
      }
    }

    // For example, 9:00 to 18:00 with a one-hour lead and a 30-minute step, not today, gives 10:00
    // and 10:30, two slots in each hour from 11 to 17, then 18:00: 17 entries in all. A start past
    // the closing hour gives an empty list.
    return dataObjects;
  }

}
