/*
 * Callback for the parking-spot return flow in InstantCarUsingActivity. goTakePhoto opens
 * TakePhotoActivity for a result under request code 2000. confirmReturnCar shows a confirm dialog
 * whose confirmation goes through ReturnCarConfirmForwarder to the activity's uploadParkPhoto.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;

import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.SelectParkReturnCarListener;
import com.fendatix.changan.ui.dialog.InstantConfirmAutoReturnCarDialog;

/**
 * 选择车位还车的回调
 */
class InstantCarUsingParkListener implements SelectParkReturnCarListener {
    final InstantCarUsingActivity activity;

    InstantCarUsingParkListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void goTakePhoto() {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        int[] position = new int[]{11};
        intent.putExtra("position", position);
        // The photo comes back through the activity's onActivityResult with request code 2000,
        // which is how the activity tells this result apart.
        activity.startActivityForResult(intent, 2000);
    }

    @Override
    public void confirmReturnCar(InstantAutoParkLotBean autoParkLotBean, String carNumber) {
        // Each call builds a new dialog and stores it on the activity, replacing any earlier one
        // held there.
        activity.confirmAutoReturnDialog = new InstantConfirmAutoReturnCarDialog(activity);
        activity.confirmAutoReturnDialog.showConfirm(autoParkLotBean, carNumber, new ReturnCarConfirmForwarder(this));
    }
}
