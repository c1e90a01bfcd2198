package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

/**
 * "返回" in the leave-payment prompt: closes the prompt and leaves the deposit screen.
 */
class ExitDepositionClickListener implements View.OnClickListener {
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    ExitDepositionClickListener(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        activity.finish();
    }
}
