/*
 * Passes the confirmation dialog's confirm event back to the check-car activity, which uploads the
 * photo with the chosen park lot and code. It reaches the activity through the listener that
 * created it.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.bean.ConfirmReturnCarListener;
import com.fendatix.changan.bean.InstantAutoParkLotBean;

class ConfirmReturnCarForwarder implements ConfirmReturnCarListener {
    final CheckCarSelectParkListener listener;

    ConfirmReturnCarForwarder(CheckCarSelectParkListener checkCarSelectParkListener) {
        this.listener = checkCarSelectParkListener;
    }

    @Override
    public void confirmReturnCar(InstantAutoParkLotBean instantAutoParkLotBean, String currentCode) {
        listener.activity.uploadPhoto(instantAutoParkLotBean, currentCode);
    }
}
