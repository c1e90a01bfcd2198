/*
 * Handles a plain BaseResult for InstantCarPresenter2. Success reloads the first page of cars for
 * the stored lot. Business code 261 shows a notice that reminders cover only three lots, and that
 * notice replaces the default error handling.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import widget.dialog.alert.AlertDialogBuilder;

class OrderErrorSubscriber extends ApiSubscriber<BaseResult> {

    InstantCarPresenter2 presenter;
    long pklId;

    OrderErrorSubscriber( InstantCarPresenter2 presenter, RxBaseView rxBaseView, long pklId) {
        super(rxBaseView);
        this.presenter = presenter;
        this.pklId = pklId;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);

        // The reload uses start point 0, page 0 and filter type 1 for the stored lot id.
        presenter.loadCarList(0, 0, 1, pklId);
    }

    @Override
    public void onBusinessError(BaseResult result, String code, String message) {
        // Only code 261 gets its own dialog and skips the base handling; every other code goes to
        // super.
        if (code.equals("261")) {
            new AlertDialogBuilder(presenter.getView().getRxContext())
                    .setTitle("温馨提示")
                    .setMessage("有车提醒目前只支持3个网点，您可以在周边网点或区域看看")
                    .setPositiveButton("我知道了",
                            (dialog, which) -> {dialog.dismiss();})
                    .show();
        } else {
            super.onBusinessError(result, code, message);
        }
    }
}
