/*
 * Runnable that marks every date in the activity's disabledDates list as selected on the calendar
 * widget, in list order. It does nothing when the list is null or empty.
 */
package com.fendatix.changan.ui.activity.longshortrent;

class SelectedDaysApplier implements Runnable {
    final SelectTimeShortCalendarActivity activity;

    SelectedDaysApplier(SelectTimeShortCalendarActivity selectTimeShortCalendarActivity) {
        this.activity = selectTimeShortCalendarActivity;
    }

    @Override
    public void run() {
        if (this.activity.disabledDates != null && this.activity.disabledDates.size() > 0) {
            for (int i = 0; i < this.activity.disabledDates.size(); i++) {
                this.activity.widget.setDateSelected(this.activity.disabledDates.get(i), true);
            }
        }
    }
}
