/*
 * Confirms an hour picked for a calendar day by checking it against an allowed daily window, given
 * as "HH:mm" start and end strings. Types 0, 2 and 3 write the pickup time into takeCalendar and
 * then move the start-day selection on the widget, each type clearing a different set of earlier
 * choices. Any other type writes the return time into returnCalendar, marks the return day and
 * finishes the activity with both times as its result. A rejected time shows a toast and keeps the
 * dialog open; an accepted time dismisses it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.widget.TimePickerForHour;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

import java.util.Calendar;

class TimeSlotConfirmListener implements View.OnClickListener {
    final SelectTimeShortCalendarActivity activity;
    /**
     * The tapped day as a Calendar. It is compared with the current moment to decide which date
     * the pickup window is built on.
     */
    final Calendar calendar;
    final CalendarDay day;
    final MaterialDialog dialog;
    final String endTime;
    final TimePickerForHour hour;
    final String startTime;
    /**
     * Selects the step this confirmation completes: 0, 2 and 3 set the pickup time, and every
     * other value sets the return time.
     */
    final int type;

    TimeSlotConfirmListener(SelectTimeShortCalendarActivity selectTimeShortCalendarActivity, TimePickerForHour timePickerForHour, String startTime, String endTime, int type, Calendar calendar, CalendarDay calendarDay, MaterialDialog dialog) {
        this.activity = selectTimeShortCalendarActivity;
        this.hour = timePickerForHour;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.calendar = calendar;
        this.day = calendarDay;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The picked value is an "HH:mm" string such as "09:30". It is split on the colon in the
        // same way as the window bounds.
        String selectedHour = this.hour.getmHour().value;
        // Both bounds must contain a colon. For example, "08:00" gives hour 8 and minute 0, while
        // a value without a colon throws when split[1] is read.
        String[] split = this.startTime.split(":");
        String startHour = split[0];
        String startMinute = split[1];
        split = this.endTime.split(":");
        String endHour = split[0];
        String endMinute = split[1];
        // now is truncated to the minute, so a pickup in the current minute compares equal to now
        // rather than earlier and is accepted.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // Both limits start from today's date and take only their hour and minute from the window.
        // Unless the later six-field set calls move them, they describe today.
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
        if (this.type == 0 || this.type == 2 || this.type == 3) {
            // The picked hour and minute go onto takeCalendar's existing date. Seconds and
            // milliseconds are zeroed so the comparisons with the limits are exact.
            this.activity.takeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectedHour.split(":")[0]));
            this.activity.takeCalendar.set(Calendar.MINUTE, Integer.parseInt(selectedHour.split(":")[1]));
            this.activity.takeCalendar.set(Calendar.SECOND, 0);
            this.activity.takeCalendar.set(Calendar.MILLISECOND, 0);
            // For a tapped day later than the present moment, the window moves onto takeCalendar's
            // date and no check against now is made. With a window of "08:00" to "20:00", 07:30 is
            // rejected and 20:00 passes, because only times strictly outside the bounds fail.
            if (this.calendar.getTimeInMillis() > now.getTimeInMillis()) {
                startLimit.set(this.activity.takeCalendar.get(Calendar.YEAR), this.activity.takeCalendar.get(Calendar.MONTH), this.activity.takeCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(startHour), Integer.parseInt(startMinute), 0);
                endLimit.set(this.activity.takeCalendar.get(Calendar.YEAR), this.activity.takeCalendar.get(Calendar.MONTH), this.activity.takeCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(endHour), Integer.parseInt(endMinute), 0);
                if (this.activity.takeCalendar.getTimeInMillis() < startLimit.getTimeInMillis() || this.activity.takeCalendar.getTimeInMillis() > endLimit.getTimeInMillis()) {
                    this.activity.showToast("当前时间不可用");
                    return;
                }
            } else if (this.activity.takeCalendar.getTimeInMillis() < startLimit.getTimeInMillis() || this.activity.takeCalendar.getTimeInMillis() > endLimit.getTimeInMillis()) {
                this.activity.showToast("当前时间不可用");
                return;
            } else if (this.activity.takeCalendar.getTimeInMillis() < now.getTimeInMillis()) {
                this.activity.showToast("取车时间不能早于当前时间");
                return;
            }
            // Type 0 clears both the return day and the start day and makes the tapped day the new
            // start. A tapped day that isDisabledDate accepts is first deselected and then
            // selected again as the start.
            if (this.type == 0) {
                this.activity.returnDay = null;
                this.activity.startDay = null;
                if (this.activity.isDisabledDate(this.day)) {
                    this.activity.widget.setDateSelected(this.day, false);
                }
                this.activity.startDay = this.day;
                this.activity.widget.setDateSelected(this.activity.startDay, true);
            } else if (this.type == 2) {
                this.activity.returnDay = null;
                this.activity.endDay = this.activity.startDay;
                this.activity.startDay = null;
                if (this.activity.isDisabledDate(this.activity.endDay)) {
                    this.activity.pendingDay = this.activity.endDay;
                    this.activity.widget.setDateSelected(this.activity.pendingDay, true);
                } else {
                    this.activity.pendingDay = null;
                    this.activity.widget.setDateSelected(this.activity.endDay, false);
                }
                if (this.activity.isDisabledDate(this.day)) {
                    this.activity.widget.setDateSelected(this.day, false);
                }
                this.activity.startDay = this.day;
                this.activity.widget.setDateSelected(this.activity.startDay, true);
            } else {
                // Type 3 first deselects both the previous return day and the previous start day
                // on the widget, then performs the same hand-over as type 2.
                this.activity.widget.setDateSelected(this.activity.returnDay, false);
                this.activity.widget.setDateSelected(this.activity.startDay, false);
                this.activity.returnDay = null;
                this.activity.endDay = this.activity.startDay;
                this.activity.startDay = null;
                if (this.activity.isDisabledDate(this.activity.endDay)) {
                    this.activity.pendingDay = this.activity.endDay;
                    this.activity.widget.setDateSelected(this.activity.pendingDay, true);
                } else {
                    this.activity.pendingDay = null;
                    this.activity.widget.setDateSelected(this.activity.endDay, false);
                }
                if (this.activity.isDisabledDate(this.day)) {
                    this.activity.widget.setDateSelected(this.day, false);
                }
                this.activity.startDay = this.day;
                this.activity.widget.setDateSelected(this.activity.startDay, true);
            }
        } else {
            // In the return branch, the window is always built on returnCalendar's own date. Only
            // the time of day is checked, and there is no comparison with now here.
            this.activity.returnCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectedHour.split(":")[0]));
            this.activity.returnCalendar.set(Calendar.MINUTE, Integer.parseInt(selectedHour.split(":")[1]));
            this.activity.returnCalendar.set(Calendar.SECOND, 0);
            this.activity.returnCalendar.set(Calendar.MILLISECOND, 0);
            startLimit.set(this.activity.returnCalendar.get(Calendar.YEAR), this.activity.returnCalendar.get(Calendar.MONTH), this.activity.returnCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(startHour), Integer.parseInt(startMinute), 0);
            endLimit.set(this.activity.returnCalendar.get(Calendar.YEAR), this.activity.returnCalendar.get(Calendar.MONTH), this.activity.returnCalendar.get(Calendar.DAY_OF_MONTH), Integer.parseInt(endHour), Integer.parseInt(endMinute), 0);
            if (this.activity.returnCalendar.getTimeInMillis() < startLimit.getTimeInMillis() || this.activity.returnCalendar.getTimeInMillis() > endLimit.getTimeInMillis()) {
                this.activity.showToast("当前时间不可用");
                return;
            }
            // The return day is marked on the widget before the result is set. The caller receives
            // both times through the intent extras.
            this.activity.returnDay = this.day;
            this.activity.widget.setDateSelected(this.activity.returnDay, true);
            Intent intent = new Intent();
            // Both times travel as epoch milliseconds.
            intent.putExtra("takeCalendar", this.activity.takeCalendar.getTimeInMillis());
            intent.putExtra("returnCalendar", this.activity.returnCalendar.getTimeInMillis());
            // finish() does not stop this method, so the dismiss after this branch still runs on
            // the accepted return path.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
        // Reached only by accepted picks, because every rejection returns earlier and leaves the
        // dialog open for another choice.
        this.dialog.dismiss();
    }
}
