/*
 * Click handler for TransparentIdCardIdentifyActivity that dismisses whatever dialog DialogHelper
 * is currently showing; the activity reference is only stored.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class TransparentIdCardIdentifyClickListener implements View.OnClickListener {
    final TransparentIdCardIdentifyActivity activity;

    TransparentIdCardIdentifyClickListener(TransparentIdCardIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        DialogHelper.dismissCurrentDialog();
    }
}
