/*
 * Updates YueActivity's time picker display when it receives a message whose what is 0. It swaps
 * the default layout for the picked one and writes selectedTime into the day, date and hour text
 * views. Other message codes go straight to the base Handler.
 */
package com.fendatix.changan.ui.activity.yue;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;

class TimePickerHandler extends Handler {
    final YueActivity activity;
    TimePickerHandler(YueActivity activity){this.activity = activity;}

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.layoutTimePickerDefaultLayout.setVisibility(View.GONE);
            activity.layoutTimePickerPickedLayout.setVisibility(View.VISIBLE);

            Calendar today = Calendar.getInstance();
            // Only month and day are compared, so the same month and day in another year also
            // counts as today.
            if (DateTimeUtils.formatDate(activity.selectedTime.getTime(),"MM月dd日")
                    .equals(DateTimeUtils.formatDate(today.getTime(),"MM月dd日"))) {
                activity.txtDay.setText(DateTimeUtils.formatDate(activity.selectedTime.getTime(),"今  天"));
            } else {
                activity.txtDay.setText(DateTimeUtils.formatDate(activity.selectedTime.getTime(),"E"));
            }
            // The date and the time are written for every message 0, whichever day label was
            // chosen.
            activity.txtDate.setText(DateTimeUtils.formatDate(activity.selectedTime.getTime(),"MM月dd日"));
            activity.txtHour.setText(DateTimeUtils.formatDate(activity.selectedTime.getTime(),"HH:mm"));
        }
        super.handleMessage(msg);
    }
}
