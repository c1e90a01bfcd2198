/*
 * Asks the activity's presenter to load departments, then dismisses whichever dialog DialogHelper
 * currently tracks.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.support.DialogHelper;

class IdentifyDepartSubmitClickListener implements android.view.View.OnClickListener {
  final com.fendatix.changan.ui.activity.user.IdentifyDepartActivity activity;

  IdentifyDepartSubmitClickListener(IdentifyDepartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.presenter.loadDepartments();
    // The dismissal comes after the load request, so the request is issued whether or not a dialog
    // is showing.
    DialogHelper.dismissCurrentDialog();
  }
}
