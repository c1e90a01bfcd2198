/*
 * Click handler that starts IdentifyDriveCardActivity through RentalGuard.appContext and then asks
 * DialogHelper to dismiss its current dialog, so the screen is launched first.
 */
package com.fendatix.changan.support;

import android.view.View;

import com.fendatix.changan.ui.activity.user.IdentifyDriveCardActivity;

final class IdentifyCardNavigateListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        RentalGuard.appContext.startActivity(IdentifyDriveCardActivity.newIntent());
        DialogHelper.dismissCurrentDialog();
    }
}
