/*
 * Cancel handler for a calendar dialog in SelectTimeFromCalendarActivity. It clears the dates
 * chosen so far, then dismisses the dialog.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.View;

class CalendarDialogDismissListener implements View.OnClickListener {
  final SelectTimeFromCalendarActivity activity;

  final int position;

  final MaterialDialog dialog;

  CalendarDialogDismissListener(SelectTimeFromCalendarActivity activity, int position, MaterialDialog dialog) {
    this.activity = activity;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    /**
     * 如果某一弹框被取消，要重置数据
     */

    if(position==0||position==2||position==3) {
        // For positions 0, 2 and 3, both the take and the return calendar are reset. Any other
        // position resets only the return calendar and keeps the take date.
        activity.takeCalendar = null;
        activity.returnCalendar = null;
    }else {
        activity.returnCalendar = null;
    }
    dialog.dismiss();
  }
}
