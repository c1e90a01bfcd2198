/*
 * Marks every date in disabledDays as selected on the calendar widget. As a Runnable it can be
 * posted to run later, and it does nothing when the list is null or empty.
 */
package com.fendatix.changan.ui.activity.longshortrent;

class SelectTimeRestoreSelectionRunnable implements Runnable {

    final SelectTimeFromCalendarActivity activity;

    SelectTimeRestoreSelectionRunnable(SelectTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.disabledDays != null && activity.disabledDays.size() > 0) {
            for (int i = 0; i < activity.disabledDays.size(); i++) {
                activity.widget.setDateSelected(activity.disabledDays.get(i), true);
            }
        }
    }
}
