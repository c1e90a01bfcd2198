/*
 * Click handler that only closes the dialog currently shown through DialogHelper; it keeps a
 * reference to the calendar activity but changes nothing on it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class ShortSelectTimeHelpClickListener
    implements android.view.View.OnClickListener
{
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectTimeHelpClickListener(ShortSelectTimeFromCalendarActivity activity)
    {

        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        DialogHelper.dismissCurrentDialog();
    }
}
