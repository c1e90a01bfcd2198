package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import f.b.a.c_2;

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

        // After success, the list is reloaded for the same lot with start point 0, page 0 and
        // filter type 1.
        presenter.loadCarList(0, 0, 1, pklId);
    }

    @Override
    public void onBusinessError(BaseResult result, String code, String message) {
        // Code "261" gets its own dialog saying reminders cover at most three lots, and it skips
        // the default error handling.
        if (code.equals("261")) {
            new c_2(presenter.getView().getRxContext())
                    .b("温馨提示")
                    .a("有车提醒目前只支持3个网点，您可以在周边网点或区域看看")
                    .b("我知道了",
                            (dialog, which) -> {dialog.dismiss();})
                    .b();
        } else {
            super.onBusinessError(result, code, message);
        }
    }
}
