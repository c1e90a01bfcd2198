/*
 * Relays the dialog's return-car confirmation, with its parking lot and string argument, to
 * uploadParkPhoto on the activity held by the wrapped InstantCarUsingParkListener.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.bean.ConfirmReturnCarListener;
import com.fendatix.changan.bean.InstantAutoParkLotBean;

class ReturnCarConfirmForwarder implements ConfirmReturnCarListener {
    final InstantCarUsingParkListener listener;

    ReturnCarConfirmForwarder(InstantCarUsingParkListener listener) {
        this.listener = listener;
    }

    @Override
    public void confirmReturnCar(InstantAutoParkLotBean autoParkLotBean, String str) {
        listener.activity.uploadParkPhoto(autoParkLotBean, str);
    }
}
