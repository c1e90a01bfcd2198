/*
 * Handles the park-lot choices on the check-car screen. Confirming a return opens a confirmation
 * dialog, and that dialog's own confirm is passed back to the activity's photo upload. The photo
 * option opens the photo screen and expects a result back.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;

import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.SelectParkReturnCarListener;
import com.fendatix.changan.ui.dialog.InstantConfirmAutoReturnCarDialog;

class CheckCarSelectParkListener implements SelectParkReturnCarListener {
    final CheckCarActivity activity;

    CheckCarSelectParkListener(CheckCarActivity checkCarActivity) {
        this.activity = checkCarActivity;
    }

    @Override
    public void confirmReturnCar(InstantAutoParkLotBean instantAutoParkLotBean, String currentCode) {
        // The dialog is stored on the activity, so the activity keeps a handle to it after this
        // call returns.
        activity.confirmAutoReturnDialog = new InstantConfirmAutoReturnCarDialog(activity);
        activity.confirmAutoReturnDialog.showConfirm(instantAutoParkLotBean, currentCode, new ConfirmReturnCarForwarder(this));
    }

    @Override
    public void goTakePhoto() {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra("position", new int[]{11});
        // The result arrives in the activity's onActivityResult under request code 2000, together
        // with the "position" extra passed here.
        activity.startActivityForResult(intent, 2000);
    }
}
