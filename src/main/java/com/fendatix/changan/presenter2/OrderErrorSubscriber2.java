/*
 * Handles the result of an order request from the home presenter. Success reloads the filtered car
 * list with the filter values captured at construction. Business error "261" shows a notice dialog
 * saying car-available reminders support only 3 dots; every other error goes to the base handler.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import widget.dialog.alert.AlertDialogBuilder;

class OrderErrorSubscriber2 extends ApiSubscriber<BaseResult> {

    final HomePresenter presenter;
    /**
     * These fields keep the list filter so the reload after success repeats it exactly.
     */
    final long rentId;
    final String startDate;
    final String endDate;
    final int rentType;
    final String carNo;
    final int rentDays;
    final int count;

    OrderErrorSubscriber2(HomePresenter presenter, RxBaseView rxBaseView, long rentId,
        String startDate, String endDate, int rentType, String carNo, int rentDays,
        int count) {
        super(rxBaseView);
        this.presenter = presenter;
        this.rentId = rentId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rentType = rentType;
        this.carNo = carNo;
        this.rentDays = rentDays;
        this.count = count;
    }

    @Override public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        //重新拉取车辆列表
        presenter.loadFilteredCarList(0L, 0, 1, rentId, startDate, endDate, rentType, carNo,
            rentDays, count);
    }

    @Override public void onBusinessError(BaseResult result, String code, String message) {
        // For code "261" the base business-error handler is not called; only the dialog appears.
        if (code.equals("261")) {
            new AlertDialogBuilder(presenter.getView().getRxContext()).setTitle("温馨提示")
                .setMessage("有车提醒目前只支持3个网点，您可以在周边网点或区域看看").setPositiveButton("我知道了", (dialog, which) -> {
                dialog.dismiss();
            }).show();
        } else {
            super.onBusinessError(result, code, message);
        }
    }
}
