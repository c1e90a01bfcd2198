/*
 * Closes the whole calendar screen: it dismisses whatever dialog DialogHelper holds as current,
 * then finishes the activity without setting a result.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

/**
 * 日历布局 关闭
 */
class CloseCalendarClickListener implements View.OnClickListener {
    private final ShortSelectTimeFromCalendarActivity activity;

    CloseCalendarClickListener(ShortSelectTimeFromCalendarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        this.activity.finish();
    }
}
