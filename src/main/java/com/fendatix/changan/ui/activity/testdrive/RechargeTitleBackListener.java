/*
 * Title-bar left-button listener for TestDriveRechargeOrOrderPayActivity. It calls finish at once
 * and does no other work, so any payment still running is not checked first.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RechargeTitleBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final TestDriveRechargeOrOrderPayActivity activity;

    RechargeTitleBackListener(TestDriveRechargeOrOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
