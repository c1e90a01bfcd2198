/*
 * Confirm button of the continue-time dialog. It checks the chosen hour against the opening hours
 * and the current time, marks the chosen day in the calendar, and sends the order's new continue
 * time to the presenter. startTime, endTime and the picker text must be "HH:mm" strings, because
 * each is split on ":" and parsed as integers. activity.selectedCalendar must be non-null, since
 * the cancel listener clears it. The dialog is only dismissed on success, so after a failed check
 * the toast shows and the dialog stays open.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.widget.TimePickerForHour;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.HashMap;

class SelectContinueTimeSubmitListener implements View.OnClickListener {
    final SelectContinueTimeFromCalendarActivity activity;
    final CalendarDay day;
    final String endTime;
    final TimePickerForHour hour;
    /**
     * The tapped day's calendar. Comparing it with now decides which rules apply.
     */
    final Calendar calendarshow;
    final MaterialDialog dialog;
    final String startTime;

    SelectContinueTimeSubmitListener(SelectContinueTimeFromCalendarActivity activity, TimePickerForHour hour, String startTime, String endTime, Calendar calendar, CalendarDay day, MaterialDialog dialog) {
        this.activity = activity;
        this.hour = hour;
        this.startTime = startTime;
        this.endTime = endTime;
        calendarshow = calendar;
        this.day = day;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String selectedTime = hour.getmHour().text;
        String startHour = startTime.split(":")[0];
        String startMinute = startTime.split(":")[1];
        String endHour = endTime.split(":")[0];
        String endMinute = endTime.split(":")[1];
        // Now is cut to the minute, so a pick in the current minute does not count as earlier
        // than now.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // Both limits start on today's date. They move to the chosen date only in the future-day
        // branch below.
        Calendar startLimit = Calendar.getInstance();
        startLimit.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startHour));
        startLimit.set(Calendar.MINUTE, Integer.parseInt(startMinute));
        startLimit.set(Calendar.SECOND, 0);
        startLimit.set(Calendar.MILLISECOND, 0);
        Calendar endLimit = Calendar.getInstance();
        endLimit.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endHour));
        endLimit.set(Calendar.MINUTE, Integer.parseInt(endMinute));
        endLimit.set(Calendar.SECOND, 0);
        endLimit.set(Calendar.MILLISECOND, 0);
        activity.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectedTime.split(":")[0]));
        activity.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(selectedTime.split(":")[1]));
        activity.selectedCalendar.set(Calendar.SECOND, 0);
        activity.selectedCalendar.set(Calendar.MILLISECOND, 0);
        // Future day: opening hours are checked on the chosen date. For example, with 08:00 to
        // 20:00, a pick of 21:00 is after endLimit and is rejected, while exactly 08:00 equals
        // startLimit and passes.
        if (this.calendarshow.getTimeInMillis() > now.getTimeInMillis()) {
            startLimit.set(activity.selectedCalendar.get(Calendar.YEAR), activity.selectedCalendar.get(Calendar.MONTH), activity.selectedCalendar.get(Calendar.DATE), Integer.parseInt(startHour), Integer.parseInt(startMinute), 0);
            endLimit.set(activity.selectedCalendar.get(Calendar.YEAR), activity.selectedCalendar.get(Calendar.MONTH), activity.selectedCalendar.get(Calendar.DATE), Integer.parseInt(endHour), Integer.parseInt(endMinute), 0);
            if ((activity.selectedCalendar.getTimeInMillis() < startLimit.getTimeInMillis()) || (activity.selectedCalendar.getTimeInMillis() > endLimit.getTimeInMillis())) {
                activity.showToast("营业时间为：" + this.startTime + "到" + this.endTime);
                return;
            }
        } else {
            if ((activity.selectedCalendar.getTimeInMillis() < startLimit.getTimeInMillis()) || (activity.selectedCalendar.getTimeInMillis() > endLimit.getTimeInMillis())) {
                activity.showToast("营业时间为：" + this.startTime + "到" + this.endTime);
                return;
            }
            if (activity.selectedCalendar.getTimeInMillis() < now.getTimeInMillis()) {
                activity.showToast("续订时间不能早于当前时间");
                return;
            }
        }
        // The old chosen day is unselected first, so at most one continue day stays marked.
        if (activity.selectedDay == null) {
            activity.selectedDay = day;
            activity.widget.setDateSelected(activity.selectedDay, true);
        } else {
            activity.widget.setDateSelected(activity.selectedDay, false);
            activity.selectedDay = day;
            activity.widget.setDateSelected(activity.selectedDay, true);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", activity.rentOrderId);
        // The server receives the full chosen time with seconds fixed at zero, e.g. "yyyy-MM-dd
        // 14:00:00" for a 14:00 pick.
        params.put("continueTime", DateTimeUtils.formatDate(activity.selectedCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        activity.presenter.submitForm(params);

        dialog.dismiss();
    }
}
