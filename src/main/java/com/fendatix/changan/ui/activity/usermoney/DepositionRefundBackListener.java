package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class DepositionRefundBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final DepositionRefundActivity activity;

    DepositionRefundBackListener(DepositionRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is Activity.RESULT_OK, so the caller gets OK even when the user only backs out.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
