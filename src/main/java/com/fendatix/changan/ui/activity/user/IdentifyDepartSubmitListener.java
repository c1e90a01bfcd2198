/*
 * Confirms the department binding on the identify-department screen. It sends the request through
 * the activity's presenter, then dismisses the open dialog.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

class IdentifyDepartSubmitListener implements View.OnClickListener {
    final IdentifyDepartActivity activity;

    IdentifyDepartSubmitListener(IdentifyDepartActivity identifyDepartActivity) {
        this.activity = identifyDepartActivity;
    }

    public void onClick(View view) {
        // Sends the mobile number from the global member info, the member number exactly as typed,
        // the picked department and the encrypted member number and HR password that the activity
        // prepared.
        this.activity.presenter.bindEmployee(GlobalContext.getInstance().getMemberInfo().getMobile(), this.activity.mEtMemberNum.getText().toString(), this.activity.department, this.activity.encryptedMemberNum, this.activity.encryptedHrPwd);
        DialogHelper.dismissCurrentDialog();
    }
}
