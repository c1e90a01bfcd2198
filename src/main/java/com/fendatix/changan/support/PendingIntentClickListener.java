/*
 * Starts RentalGuard's pendingIntent from its saved appContext, then calls
 * DialogHelper.dismissCurrentDialog.
 */
package com.fendatix.changan.support;

import android.view.View;

final class PendingIntentClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        RentalGuard.appContext.startActivity(RentalGuard.pendingIntent);
        DialogHelper.dismissCurrentDialog();
    }
}
