/*
 * Chooses one of three dispatcher calls from the sign and the order number; it keeps no state
 * beyond the dispatcher passed in.
 */
package com.fendatix.changan.support.faceverify;

import android.text.TextUtils;

/**
 * Starts a verification step (face in MODE_MID, ID card OCR in MODE_OCR) with the sign the
 * server issued: the step goes to the VerifyDispatcher, which runs it on the main thread; a
 * missing sign is reported to it as a failure.
 */
public class FaceVerifyController {

    private final VerifyDispatcher dispatcher;

    public FaceVerifyController(VerifyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void startVerify(String mode, String sign) {
        startVerify(mode, sign, null);
    }

    public void startVerify(String mode, String sign, String orderNo) {
        // Checked first, so an empty sign fails even when an order number is given.
        if (TextUtils.isEmpty(sign)) {
            dispatcher.sendError(VerifyDispatcher.CODE_FAILED, "签名为空");
        } else if (orderNo == null) {
            dispatcher.sendResult(mode, sign);
        } else {
            dispatcher.sendResultWithOrder(mode, sign, orderNo);
        }
    }
}
