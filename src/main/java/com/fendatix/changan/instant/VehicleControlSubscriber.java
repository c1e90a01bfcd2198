/*
 * Reports a successful vehicle command for InstantOrderDetailPresenter. After the base handling,
 * the command type given at construction picks which success toast to show.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class VehicleControlSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderDetailPresenter presenter;
    final int type;

    VehicleControlSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view, int type) {
        super(view);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        // Types 2, 3 and 6 each show their own toast message. Any other value matches no case, so
        // nothing is shown beyond the base handling.
        switch (type) {
            case 2:
                presenter.getView().getViewContext().toastS("开门成功");
                break;
            case 3:
                presenter.getView().getViewContext().toastS("锁门成功");
                break;
            case 6:
                presenter.getView().getViewContext().toastS("鸣笛成功");
                break;
        }
    }
}
