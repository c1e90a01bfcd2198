package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.longrent.presenter.SubmitFormPresenter;
import com.fendatix.changan.widget.TimePickerForHour;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Checks the hour picked in the continue-time dialog against business hours, then submits the new
 * end time for rentOrderId.
 */
class SelectContinueTimeSubmitListener implements View.OnClickListener {
    final SelectContinueTimeFromCalendarActivity activity;
    final CalendarDay day;
    final String endTime;
    final TimePickerForHour hour;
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
        // startTime, endTime and the picker value must be "H:mm" style strings. A missing colon or
        // a non-digit part throws here.
        String ss = hour.getmHour().text;
        String h1 = startTime.split(":")[0];
        String m1 = startTime.split(":")[1];
        String h2 = endTime.split(":")[0];
        String m2 = endTime.split(":")[1];
        // Now is cut to the minute, so a pick in the current minute does not count as earlier
        // than now.
        Calendar calendarnow = Calendar.getInstance();
        calendarnow.set(Calendar.SECOND, 0);
        calendarnow.set(Calendar.MILLISECOND, 0);
        Calendar calendarrent = Calendar.getInstance();
        calendarrent.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h1));
        calendarrent.set(Calendar.MINUTE, Integer.parseInt(m1));
        calendarrent.set(Calendar.SECOND, 0);
        calendarrent.set(Calendar.MILLISECOND, 0);
        Calendar calendarback = Calendar.getInstance();
        calendarback.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h2));
        calendarback.set(Calendar.MINUTE, Integer.parseInt(m2));
        calendarback.set(Calendar.SECOND, 0);
        calendarback.set(Calendar.MILLISECOND, 0);
        // selectedCalendar must be non-null here, and the cancel listener sets it to null.
        activity.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(ss.split(":")[0]));
        activity.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(ss.split(":")[1]));
        activity.selectedCalendar.set(Calendar.SECOND, 0);
        activity.selectedCalendar.set(Calendar.MILLISECOND, 0);
        // When calendarshow is later than now, the business-hour window moves onto the chosen date
        // and only that window is checked.
        if (this.calendarshow.getTimeInMillis() > calendarnow.getTimeInMillis()) {
            // This set overload leaves milliseconds alone, so the zeroing above is what keeps the
            // comparison exact.
            calendarrent.set(activity.selectedCalendar.get(Calendar.YEAR), activity.selectedCalendar.get(Calendar.MONTH), activity.selectedCalendar.get(Calendar.DATE), Integer.parseInt(h1), Integer.parseInt(m1), 0);
            calendarback.set(activity.selectedCalendar.get(Calendar.YEAR), activity.selectedCalendar.get(Calendar.MONTH), activity.selectedCalendar.get(Calendar.DATE), Integer.parseInt(h2), Integer.parseInt(m2), 0);
            // Both ends are inclusive: with hours 08:00 to 20:00, 20:00 passes and 20:30 is
            // rejected.
            if ((activity.selectedCalendar.getTimeInMillis() < calendarrent.getTimeInMillis()) || (activity.selectedCalendar.getTimeInMillis() > calendarback.getTimeInMillis())) {
                activity.showToast("营业时间为：" + this.startTime + "到" + this.endTime);
                return;
            }
        } else {
            // Otherwise the pick is checked against today's window and must also not be earlier
            // than now.
            if ((activity.selectedCalendar.getTimeInMillis() < calendarrent.getTimeInMillis()) || (activity.selectedCalendar.getTimeInMillis() > calendarback.getTimeInMillis())) {
                activity.showToast("营业时间为：" + this.startTime + "到" + this.endTime);
                return;
            }
            if (activity.selectedCalendar.getTimeInMillis() < calendarnow.getTimeInMillis()) {
                activity.showToast("续订时间不能早于当前时间");
                return;
            }
        }
        // The previous pick is deselected first, so only one continue day stays highlighted.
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
        // Seconds are always 00 here because of the zeroing above.
        params.put("continueTime", DateTimeUtils.formatDate(activity.selectedCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        ((SubmitFormPresenter) activity.presenter).submitForm(params);

        // Reached only on success. A rejected pick returns early and leaves the dialog open for
        // another try.
        dialog.dismiss();
    }
}
