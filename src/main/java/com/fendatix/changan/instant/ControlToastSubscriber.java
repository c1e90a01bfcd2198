/*
 * Confirms a vehicle control command for InstantOrderPresenter by toasting a success message
 * chosen by the type code given at construction.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ControlToastSubscriber extends ApiSubscriber<CommonResultBean> {

    final InstantOrderPresenter presenter;

    /**
     * The command code is fixed per request; only 2, 3, 4, 6 and 7 produce a toast.
     */
    final int type;

    ControlToastSubscriber(InstantOrderPresenter presenter, RxBaseView view, int type) {
        super(view);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(CommonResultBean returnCarApply) {
        super.onSuccess(returnCarApply);
        // Codes 2 and 7 both toast door opened, 3 door locked, 4 vehicle started and 6 horn
        // sounded. Any other code, such as 5, shows nothing after the base success handling.
        switch (type) {
            case 2:
                presenter.getView().getViewContext().toastS("开门成功");
                break;
            case 3:
                presenter.getView().getViewContext().toastS("锁门成功");
                break;
            case 4:
                presenter.getView().getViewContext().toastS("启动车辆成功");
                break;
            case 6:
                presenter.getView().getViewContext().toastS("鸣笛成功");
                break;
            case 7:
                presenter.getView().getViewContext().toastS("开门成功");
                break;
        }
    }
}
