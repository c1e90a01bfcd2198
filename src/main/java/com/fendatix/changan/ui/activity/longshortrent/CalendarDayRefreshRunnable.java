/*
 * Runnable that marks every day in the activity's disabledDays list as selected on its calendar
 * widget; when that list is null or empty it does nothing.
 */
package com.fendatix.changan.ui.activity.longshortrent;

class CalendarDayRefreshRunnable
    implements Runnable
{
    final ShortSelectTimeFromCalendarActivity activity;

    CalendarDayRefreshRunnable(ShortSelectTimeFromCalendarActivity activity)
    {

        super();
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if(activity.disabledDays != null && activity.disabledDays.size() > 0)
            for(int i = 0; i < activity.disabledDays.size(); i++)
                activity.widget.setDateSelected(activity.disabledDays.get(i), true);

    }
}
