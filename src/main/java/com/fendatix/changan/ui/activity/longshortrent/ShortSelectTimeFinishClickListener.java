/*
 * Plain click handler that finishes the calendar time selection activity, with no debounce and no
 * result set here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class ShortSelectTimeFinishClickListener
    implements android.view.View.OnClickListener
{
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectTimeFinishClickListener(ShortSelectTimeFromCalendarActivity activity)
    {

        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
