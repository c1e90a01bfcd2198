/*
 * Runnable that marks the pick-up day, the return day and each disabled day as selected in the
 * activity's calendar widget. The disabled-day loop is skipped when that list is null or empty.
 */
package com.fendatix.changan.ui.activity.longshortrent;

class SelectContinueTimeRefreshTask implements Runnable {
    final SelectContinueTimeFromCalendarActivity activity;

    SelectContinueTimeRefreshTask(SelectContinueTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.widget.setDateSelected(activity.takeDay, true);
        activity.widget.setDateSelected(activity.returnDay, true);
        if ((activity.disabledDays != null) && (activity.disabledDays.size() > 0)) {
            int i = 0;
            while (i < activity.disabledDays.size()) {
                activity.widget.setDateSelected(activity.disabledDays.get(i), true);
                i += 1;
            }
        }
    }
}
