/*
 * Closes DepositionRefundActivity when the title bar's left button is tapped. setResult runs
 * before finish, because a result set after finish would not reach the caller.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class DepositionRefundBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final DepositionRefundActivity activity;

    DepositionRefundBackListener(DepositionRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The caller gets OK even when the user only backs out.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
