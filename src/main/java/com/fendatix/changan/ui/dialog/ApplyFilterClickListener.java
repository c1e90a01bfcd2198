/*
 * Handles the car filter dialog's confirm tap. It reads the endurance seek bar progress and the
 * selected car models, types and seats, then hands them to the dialog's onConfirmListener. Nothing
 * happens when no listener is set.
 */
package com.fendatix.changan.ui.dialog;

import android.text.TextUtils;
import android.view.View;

class ApplyFilterClickListener implements View.OnClickListener {

    final CarFilterDialog dialog;

    ApplyFilterClickListener(CarFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.onConfirmListener != null) {
            int endurance = dialog.enduranceSeekBar.getProgress();  // 续航里程
            String models = dialog.getSelectedCarModelIds();    // 车型
            // When no model ids are selected but an endurance above zero is set, the models
            // argument comes from getSelectedCarModelIdList instead.
            if (TextUtils.isEmpty(models) && endurance > 0) {
                models = dialog.getSelectedCarModelIdList();
            }
            dialog.onConfirmListener.onConfirm(models,
                    dialog.getSelectedCarTypes(),
                    dialog.getSelectedSeats(), endurance);
        }
    }
}
