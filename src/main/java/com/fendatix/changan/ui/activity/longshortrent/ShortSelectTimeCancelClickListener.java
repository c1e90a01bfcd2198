/*
 * Debounced click handler from the calendar screen's binder. Like its sibling listeners, it hands
 * the clicked view to the activity's one shared onClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortSelectTimeCancelClickListener extends DebouncingOnClickListener
{
    final ShortSelectTimeFromCalendarActivity$$ViewBinder binder;
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectTimeCancelClickListener(ShortSelectTimeFromCalendarActivity$$ViewBinder binder, ShortSelectTimeFromCalendarActivity activity)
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
