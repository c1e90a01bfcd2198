package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.account.EmployeeInfoPresenter;
import com.fendatix.changan.support.DialogHelper;

/**
 * The activity's presenter must be an EmployeeInfoPresenter, or the cast throws
 * ClassCastException.
 */
class IdentifyDepartSubmitClickListener implements android.view.View.OnClickListener {
  final com.fendatix.changan.ui.activity.user.IdentifyDepartActivity activity;

  IdentifyDepartSubmitClickListener(IdentifyDepartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    ((EmployeeInfoPresenter) activity.presenter).loadDepartments();
    // The dialog is dismissed only after the department load has started.
    DialogHelper.dismissCurrentDialog();
  }
}
