/*
 * Dismisses the dialog DialogHelper currently shows on any tap; the held activity plays no part in
 * the click.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class ModalDismissClickListener implements View.OnClickListener {
    private final EnterpriseUserActivity activity;

    ModalDismissClickListener(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
    }
}
