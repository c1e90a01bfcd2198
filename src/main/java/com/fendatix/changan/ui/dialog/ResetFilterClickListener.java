/*
 * Resets the car filter by requesting the car list again with all four criteria (models, types,
 * seats, endurance) passed as null.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

/**
 * 重置条件
 */
class ResetFilterClickListener implements View.OnClickListener {

    final CarFilterDialog dialog;

    ResetFilterClickListener(CarFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.requestCarList(null, null, null, null);
    }
}
