/*
 * Closes whatever dialog DialogHelper currently shows when tapped; the held activity is not used
 * by the click.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class EnterpriseModalCloseClickListener implements View.OnClickListener {
    private final EnterpriseUserActivity activity;

    EnterpriseModalCloseClickListener(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
    }
}
