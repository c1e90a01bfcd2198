/*
 * Confirms an hour picked in a dialog on the calendar screen. The picked hour:minute text is
 * written into the activity's take or return calendar, depending on type, and checked against the
 * startTime to endTime window; when now is not later than the current minute, a take time must
 * also not be earlier than it. A rejected pick shows a toast and leaves the dialog open. Accepted
 * take picks change which days the calendar widget highlights. An accepted return pick sends both
 * times as milliseconds, and a type 0 take pick with rent type LongRentHome sends the take time
 * alone, each with RESULT_OK, then finishes the activity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.widget.TimePickerForHour;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

import java.util.Calendar;

class SelectTimeClickListener implements View.OnClickListener {
  private SelectTimeFromCalendarActivity activity;

  private TimePickerForHour hour;

  private String startTime;

  private String endTime;

  private int type;

  /**
   * Compared with the current minute to choose which window check applies to a take pick.
   */
  private Calendar now;

  /**
   * The calendar day being picked; it becomes the take or return day once the time passes the
   * checks.
   */
  private CalendarDay day;

  /**
   * Dismissed only after an accepted pick; every rejection returns early and keeps it open.
   */
  private MaterialDialog dialog;

  SelectTimeClickListener(SelectTimeFromCalendarActivity activity, TimePickerForHour hour, String startTime, String endTime, int type, Calendar now, CalendarDay day, MaterialDialog dialog) {
    this.activity = activity;
    this.hour = hour;
    this.startTime = startTime;
    this.endTime = endTime;
    this.type = type;
    this.now = now;
    this.day = day;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // startTime, endTime and the picked text must each hold hours and minutes separated by a
    // colon, or the index 1 access throws; parseInt also throws on non-digits.
    String selectTime = hour.getmHour().text;

    String startHour = startTime.split(":")[0];
    String startMinute = startTime.split(":")[1];

    String endHour = endTime.split(":")[0];
    String endMinute = endTime.split(":")[1];

    // The current time truncated to the minute, so comparisons with the zero-second take time work
    // at minute precision.
    Calendar today = Calendar.getInstance();
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MILLISECOND, 0);

    // The window bounds begin on today's date; the take branch with a later now, and the return
    // branch, move them onto the picked calendar's date.
    Calendar startCalendar = Calendar.getInstance();
    startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startHour));
    startCalendar.set(Calendar.MINUTE, Integer.parseInt(startMinute));
    startCalendar.set(Calendar.SECOND, 0);
    startCalendar.set(Calendar.MILLISECOND, 0);

    Calendar endCalendar = Calendar.getInstance();
    endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endHour));
    endCalendar.set(Calendar.MINUTE, Integer.parseInt(endMinute));
    endCalendar.set(Calendar.SECOND, 0);
    endCalendar.set(Calendar.MILLISECOND, 0);

    // types 0, 2 and 3 pick the take time, the others the return time
    if (type == 0 || type == 2 || type == 3) {
      // Only the hour and minute change; takeCalendar keeps the date it already holds in the
      // activity.
      activity.takeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectTime.split(":")[0]));
      activity.takeCalendar.set(Calendar.MINUTE, Integer.parseInt(selectTime.split(":")[1]));
      activity.takeCalendar.set(Calendar.SECOND, 0);
      activity.takeCalendar.set(Calendar.MILLISECOND, 0);

      if (now.getTimeInMillis() > today.getTimeInMillis()) {
        // Example: a take day at 09:30 with a window of 08:00 to 20:00 gives bounds at 08:00 and
        // 20:00 on that date, so 09:30 passes and 21:00 is rejected.
        startCalendar.set(activity.takeCalendar.get(Calendar.YEAR), activity.takeCalendar.get(Calendar.MONTH), activity.takeCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(startHour), Integer.parseInt(startMinute), 0);
        endCalendar.set(activity.takeCalendar.get(Calendar.YEAR), activity.takeCalendar.get(Calendar.MONTH), activity.takeCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(endHour), Integer.parseInt(endMinute), 0);
        if (activity.takeCalendar.getTimeInMillis() < startCalendar.getTimeInMillis() || activity.takeCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
          activity.showToast("当前时间不可用");
          return;
        }
      } else {
        // Here the bounds stay on today's date, as set when the two calendars were created.
        if (activity.takeCalendar.getTimeInMillis() < startCalendar.getTimeInMillis() || activity.takeCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
          activity.showToast("当前时间不可用");
          return;
        }
        // Example: at 14:37, today holds 14:37:00, so a take time of 14:00 is rejected while 15:00
        // passes.
        if (activity.takeCalendar.getTimeInMillis() < today.getTimeInMillis()) {
          activity.showToast("取车时间不能早于当前时间");
          return;
        }
      }

      // Type 0 clears both days and makes the picked day the take day; the result is sent straight
      // back only for the LongRentHome rent type.
      if (type == 0) {
        activity.returnDay = null;
        activity.takeDay = null;
        if (activity.isDisabledDate(day)) {
          activity.widget.setDateSelected(day,false);
        }
        activity.takeDay = day;
        activity.widget.setDateSelected(activity.takeDay, true);
        if ("LongRentHome".equals(activity.rentType)) {
          Intent intent = new Intent();
          intent.putExtra("takeCalendar", activity.takeCalendar.getTimeInMillis());
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
        }
      } else if (type == 2) {
        // Type 2 moves the old take day into lastDisplayDay; a disabled old take day stays
        // highlighted as firstDay, and any other is unhighlighted.
        activity.returnDay = null;
        activity.lastDisplayDay = activity.takeDay;
        activity.takeDay = null;

        if (activity.isDisabledDate(activity.lastDisplayDay)) {
          activity.firstDay = activity.lastDisplayDay;
          activity.widget.setDateSelected(activity.firstDay, true);
        } else {
          activity.firstDay = null;
          activity.widget.setDateSelected(activity.lastDisplayDay, false);
        }
        if (activity.isDisabledDate(day)) {
          activity.widget.setDateSelected(day,false);
        }
        activity.takeDay = day;
        activity.widget.setDateSelected(activity.takeDay, true);
      } else {
        // Type 3 does the same as type 2 but first unhighlights both the old return day and the
        // old take day.
        activity.widget.setDateSelected(activity.returnDay, false);
        activity.widget.setDateSelected(activity.takeDay, false);

        activity.returnDay = null;
        activity.lastDisplayDay = activity.takeDay;
        activity.takeDay = null;
        if (activity.isDisabledDate(activity.lastDisplayDay)) {
          activity.firstDay = activity.lastDisplayDay;
          activity.widget.setDateSelected(activity.firstDay, true);
        } else {
          activity.firstDay = null;
          activity.widget.setDateSelected(activity.lastDisplayDay, false);
        }
        if (activity.isDisabledDate(day)) {
          activity.widget.setDateSelected(day,false);
        }
        activity.takeDay = day;
        activity.widget.setDateSelected(activity.takeDay,true);
      }

    } else {
      // The return branch checks only the window, placed on the return calendar's own date.
      activity.returnCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectTime.split(":")[0]));
      activity.returnCalendar.set(Calendar.MINUTE, Integer.parseInt(selectTime.split(":")[1]));

      activity.returnCalendar.set(Calendar.SECOND, 0);
      activity.returnCalendar.set(Calendar.MILLISECOND, 0);

      startCalendar.set(activity.returnCalendar.get(Calendar.YEAR), activity.returnCalendar.get(Calendar.MONTH), activity.returnCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(startHour), Integer.parseInt(startMinute), 0);
      endCalendar.set(activity.returnCalendar.get(Calendar.YEAR), activity.returnCalendar.get(Calendar.MONTH), activity.returnCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(endHour), Integer.parseInt(endMinute), 0);
      if (activity.returnCalendar.getTimeInMillis() < startCalendar.getTimeInMillis() || activity.returnCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
        activity.showToast("当前时间不可用");
        return;
      }
      // Both calendars go back as epoch milliseconds under the takeCalendar and returnCalendar
      // keys.
      activity.returnDay = day;
      activity.widget.setDateSelected(activity.returnDay, true);
      Intent intent = new Intent();
      intent.putExtra("takeCalendar", activity.takeCalendar.getTimeInMillis());
      intent.putExtra("returnCalendar", activity.returnCalendar.getTimeInMillis());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }

    // Reached after every accepted pick, including those that already called finish, since finish
    // does not end this method.
    dialog.dismiss();
  }
}
