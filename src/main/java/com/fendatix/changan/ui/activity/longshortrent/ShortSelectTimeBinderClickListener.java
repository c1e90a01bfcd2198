/*
 * Debounced click handler from the calendar screen's view binder. It passes the clicked view to
 * the activity's shared onClick, so the activity decides what the click does.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortSelectTimeBinderClickListener extends DebouncingOnClickListener
{
    final ShortSelectTimeFromCalendarActivity$$ViewBinder binder;
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectTimeBinderClickListener(ShortSelectTimeFromCalendarActivity$$ViewBinder binder, ShortSelectTimeFromCalendarActivity activity)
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
