/*
 * On each click, passes the logged-in member's mobile number, the typed member number and the
 * owner's department, memberNum and hrPassword to owner.presenter.bindEmployee, then dismisses
 * DialogHelper's current dialog.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

class ApplyEnterPriseSubmitListener implements View.OnClickListener {
   final ApplyEnterPriseUser owner;
   ApplyEnterPriseSubmitListener(ApplyEnterPriseUser owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      // The owner's fields are read at click time, not when the listener is built.
      owner.presenter.bindEmployee(GlobalContext.getInstance().getMemberInfo().getMobile(), owner.mEtMemberNum.getText().toString(), owner.department, owner.memberNum, owner.hrPassword);
      DialogHelper.dismissCurrentDialog();
   }
}
