/*
 * Handles taps on the title bar's left button by asking the deposit activity to confirm leaving,
 * rather than closing it directly.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTransparentTitleView;

class FreezeDepositClickListener implements CustomTransparentTitleView.TransparentLeftClickListener {
    final InstantOrderFreezeFreezeDepositionActivity activity;

    FreezeDepositClickListener(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmExit();
    }
}
