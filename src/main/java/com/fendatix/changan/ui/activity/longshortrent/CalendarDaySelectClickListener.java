/*
 * Handles the confirm button of the hour picker shown after a calendar day is tapped. It writes
 * the picked HH:mm onto the activity's take or return Calendar and checks that time against a
 * daily window from startTime to endTime. Types 0, 2 and 3 set the take time and update which days
 * the widget marks. Any other type sets the return time and finishes the activity with both times
 * as its result. The activity's takeCalendar (and returnCalendar for the return branch) must
 * already be non-null, because only their time fields are set here. A refused time shows a toast
 * and returns before dismiss, so the dialog stays open.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.widget.ShortTimePickerForHour;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

import java.util.Calendar;

/**
 * 日历布局 时间选择
 */
class CalendarDaySelectClickListener implements View.OnClickListener {
    private final ShortSelectTimeFromCalendarActivity activity;
    private final ShortTimePickerForHour hourPicker;
    private final String startTime;
    private final String endTime;
    private final int type;
    private final Calendar now;
    private final CalendarDay day;
    private final MaterialDialog dialog;

    CalendarDaySelectClickListener(ShortSelectTimeFromCalendarActivity activity,
                                          ShortTimePickerForHour hourPicker,
                                          String startTime, String endTime, int type,
                                          Calendar now, CalendarDay day,
                                          MaterialDialog dialog) {
        super();
        this.activity = activity;
        this.hourPicker = hourPicker;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.now = now;
        this.day = day;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The picker value, startTime and endTime are all HH:mm strings; a value without a colon
        // makes split(":")[1] throw.
        String curTime = this.hourPicker.getmHour().value;
        String startTimeHour = this.startTime.split(":")[0];
        String startTimeMin = this.startTime.split(":")[1];
        String endTimeHour = this.endTime.split(":")[0];
        String endTimeMin = this.endTime.split(":")[1];
        // calendar is the current moment with seconds and milliseconds cleared, and it is the
        // reference for refusing take times that have already passed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // startCal and endCal begin as today at startTime and endTime, so "08:00" and "20:00" give
        // today 08:00:00.000 and today 20:00:00.000.
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTimeHour));
        startCal.set(Calendar.MINUTE, Integer.parseInt(startTimeMin));
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Calendar endCal = Calendar.getInstance();
        endCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTimeHour));
        endCal.set(Calendar.MINUTE, Integer.parseInt(endTimeMin));
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        if (type == 0
                ||
                type == 2
                ||
                type == 3
                ) {
            activity.takeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(curTime.split(":")[0]));
            activity.takeCalendar.set(Calendar.MINUTE, Integer
                    .parseInt(curTime.split(":")[1]));
            activity.takeCalendar.set(Calendar.SECOND, 0);
            activity.takeCalendar.set(Calendar.MILLISECOND, 0);

            // 如果当前选择的日期大于今天
            if (now.getTimeInMillis() > calendar.getTimeInMillis()) {
                // Moves the window onto the take day's date. With a window of 08:00 to 20:00, a
                // picked 21:00 falls after endCal and is refused.
                startCal.set(activity.takeCalendar.get(Calendar.YEAR), activity.takeCalendar.get(Calendar.MONTH), activity.takeCalendar.get(Calendar.DATE), Integer.parseInt(startTimeHour), Integer.parseInt(startTimeMin), 0);
                endCal.set(activity.takeCalendar.get(Calendar.YEAR), activity.takeCalendar.get(Calendar.MONTH), activity.takeCalendar.get(Calendar.DATE), Integer.parseInt(endTimeHour), Integer.parseInt(endTimeMin), 0);
                if (activity.takeCalendar.getTimeInMillis() < startCal.getTimeInMillis()
                        || activity.takeCalendar.getTimeInMillis() > endCal.getTimeInMillis()) {
                    activity.showToast("当前时间不可用");
                    return;
                }
                // 如果取车时间没有超过了今天
            } else {

                // Here the window stays on today's date, and the next check also refuses a take
                // time already passed, for example 09:00 when it is now 10:30.
                if (activity.takeCalendar.getTimeInMillis() < startCal.getTimeInMillis()
                        || activity.takeCalendar.getTimeInMillis() > endCal.getTimeInMillis()) {
                    activity.showToast("当前时间不可用");
                    return;
                }
                if (activity.takeCalendar.getTimeInMillis() < calendar.getTimeInMillis()) {
                    activity.showToast("取车时间不能早于当前时间");
                    return;
                }

            }

            // 取车时间选择
            if (type == 0) {
                // Type 0 starts a fresh selection by forgetting both days. If the tapped day is
                // disabled, it is deselected first, and only then marked as the take day.
                activity.returnDay = null;
                activity.takeDay = null;
                if (activity.isDisabledDay(day)) {
                    activity.widget.setDateSelected(day, false);
                }
                activity.takeDay = day;
                activity.widget.setDateSelected(activity.takeDay, true);

                // 从首页进入的取车时间的选择，选择完毕直接返回首页
                if (activity.placeholder.equals("LongRentHome")) {
                    // The result holds only takeCalendar, in epoch milliseconds; execution still
                    // goes on to dialog.dismiss() after finish().
                    Intent intent = new Intent();
                    intent.putExtra("takeCalendar", activity.takeCalendar.getTimeInMillis());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            } else if (type == 2) {
                // Type 2 moves the old take day into selectedDay. If that day is disabled it stays
                // marked as pendingDay; otherwise its mark is removed. The tapped day then becomes
                // the take day.
                activity.returnDay = null;
                activity.selectedDay = activity.takeDay;
                activity.takeDay = null;
                if (activity.isDisabledDay(activity.selectedDay)) {
                    activity.pendingDay = activity.selectedDay;
                    activity.widget.setDateSelected(activity.pendingDay, true);
                } else {
                    activity.pendingDay = null;
                    activity.widget.setDateSelected(activity.selectedDay, false);
                }
                if (activity.isDisabledDay(day)) {
                    activity.widget.setDateSelected(day, false);
                }
                activity.takeDay = day;
                activity.widget.setDateSelected(activity.takeDay, true);

            } else {
                // Type 3 first removes the widget marks on the old return and take days, then does
                // the same hand-over as type 2.
                activity.widget.setDateSelected(activity.returnDay, false);
                activity.widget.setDateSelected(activity.takeDay, false);
                activity.returnDay = null;
                activity.selectedDay = activity.takeDay;
                activity.takeDay = null;
                if (activity.isDisabledDay(activity.selectedDay)) {
                    activity.pendingDay = activity.selectedDay;
                    activity.widget.setDateSelected(activity.pendingDay, true);
                } else {
                    activity.pendingDay = null;
                    activity.widget.setDateSelected(activity.selectedDay, false);
                }
                if (activity.isDisabledDay(day)) {
                    activity.widget.setDateSelected(day, false);
                }
                activity.takeDay = day;
                activity.widget.setDateSelected(activity.takeDay, true);
            }

        } else {
            // Return branch: the only check is the startTime to endTime window built on
            // returnCalendar's own date.
            activity.returnCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(curTime.split(":")[0]));
            activity.returnCalendar.set(Calendar.MINUTE, Integer
                    .parseInt(curTime.split(":")[1]));
            activity.returnCalendar.set(Calendar.SECOND, 0);
            activity.returnCalendar.set(Calendar.MILLISECOND, 0);
            startCal.set(activity.returnCalendar.get(Calendar.YEAR), activity.returnCalendar.get(Calendar.MONTH), activity.returnCalendar.get(Calendar.DATE), Integer.parseInt(startTimeHour), Integer.parseInt(startTimeMin), 0);
            endCal.set(activity.returnCalendar.get(Calendar.YEAR), activity.returnCalendar.get(Calendar.MONTH), activity.returnCalendar.get(Calendar.DATE), Integer.parseInt(endTimeHour), Integer.parseInt(endTimeMin), 0);
            if (activity.returnCalendar.getTimeInMillis() < startCal.getTimeInMillis()
                    || activity.returnCalendar.getTimeInMillis() > endCal.getTimeInMillis()) {
                activity.showToast("当前时间不可用");
                return;
            }

            // 还车时间选择完毕，返回取车和还车时间
            activity.returnDay = day;
            // Both times are sent back as epoch milliseconds under the keys takeCalendar and
            // returnCalendar.
            activity.widget.setDateSelected(activity.returnDay, true);
            Intent intent = new Intent();
            intent.putExtra("takeCalendar", activity.takeCalendar.getTimeInMillis());
            Log.e("takeCalendar", "takeCalendar1" + activity.takeCalendar.getTimeInMillis());
            intent.putExtra("returnCalendar", activity.returnCalendar.getTimeInMillis());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        // Reached after every accepted time, including after finish() in the return branch; the
        // early returns above skip it.
        dialog.dismiss();
    }
}
