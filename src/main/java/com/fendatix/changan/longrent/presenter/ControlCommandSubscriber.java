/*
 * Shows a short success toast after a remote vehicle command sent by VehicleControlPresenter. The
 * toast is chosen by the command type the request was sent with.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ControlCommandSubscriber extends ApiSubscriber<CommonResultBean> {

    final VehicleControlPresenter presenter;
    /**
     * The same type value that was sent in the request; it selects which toast appears.
     */
    final int type;

    ControlCommandSubscriber(VehicleControlPresenter presenter, RxBaseView view, int type) {
        super(view);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // Only types 2, 3 and 6 show a toast (door opened, door locked, horn sounded); any other
        // type finishes silently after the base handling.
        switch (type) {
            case 2:
                presenter.getView().getViewContext().toastS(
                        "开门成功"
                );
                break;
            case 3:
                presenter.getView().getViewContext().toastS(
                        "锁门成功"
                );
                break;
            case 6:
                presenter.getView().getViewContext().toastS(
                        "鸣笛成功"
                );
                break;
        }
    }
}
