/*
 * Debounced click handler built by the calendar view binder. Each accepted click forwards the view
 * to the single onClick method of ShortSelectTimeFromCalendarActivity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortSelectTimeCalendarClickListener extends DebouncingOnClickListener
{
    final ShortSelectTimeFromCalendarActivity$$ViewBinder binder;
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectTimeCalendarClickListener(ShortSelectTimeFromCalendarActivity$$ViewBinder binder, ShortSelectTimeFromCalendarActivity activity)
    {

        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
