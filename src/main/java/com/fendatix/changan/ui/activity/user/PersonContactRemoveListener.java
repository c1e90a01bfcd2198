/*
 * Removes one contact row from ReportAccidentActivity. The tag on tagView is the key into
 * contactViews: it first finds the row to take out of rgPersonContact and then drops that row's
 * map entry.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.TextView;

class PersonContactRemoveListener implements View.OnClickListener {
  final ReportAccidentActivity activity;
  final TextView tagView;
  PersonContactRemoveListener(ReportAccidentActivity activity, TextView tagView) {
    this.activity = activity;
    this.tagView = tagView;
  }

  @Override
  public void onClick(View view) {
    // The row is looked up before its map entry is deleted; reversing the two lines would pass
    // null to removeView.
    activity.rgPersonContact.removeView((View) activity.contactViews.get(tagView.getTag().toString()));
    activity.contactViews.remove(tagView.getTag().toString());
    System.out.println(activity.contactViews);
  }
}
