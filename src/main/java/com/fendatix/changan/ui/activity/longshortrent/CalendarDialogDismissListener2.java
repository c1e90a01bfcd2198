/*
 * Click handler for a calendar dialog button: it clears calendar selections on
 * SelectTimeShortCalendarActivity according to the stored type, then dismisses the dialog.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CalendarDialogDismissListener2 implements View.OnClickListener {
  final SelectTimeShortCalendarActivity activity;

  final int type;

  final MaterialDialog dialog;

  CalendarDialogDismissListener2(SelectTimeShortCalendarActivity activity, int type,
      MaterialDialog dialog) {
    this.activity = activity;
    this.type = type;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Types 0, 2 and 3 reset both takeCalendar and returnCalendar; any other value, for example 1,
    // keeps takeCalendar and resets only returnCalendar.
    if (type == 0 || type == 2 || type == 3) {
      activity.takeCalendar = null;
      activity.returnCalendar = null;
    } else {
      activity.returnCalendar = null;
    }
    dialog.dismiss();
    }
}
