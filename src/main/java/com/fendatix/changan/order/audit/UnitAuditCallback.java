/*
 * Handles the reply to OrderPresenter.auditUnitOrder. It shows an approval toast when the
 * submitted auditState is "2" and a rejection toast when it is "3", then sets RESULT_OK and closes
 * the screen.
 */
package com.fendatix.changan.order.audit;

import android.app.Activity;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UnitAuditCallback extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter presenter;
    final String auditState;

    UnitAuditCallback(OrderPresenter presenter, RxBaseView context, String auditState) {
        super(context);
        this.presenter = presenter;
        this.auditState = auditState;
    }

    @Override
    public void onSuccess(CommonResultBean baseResult) {
        super.onSuccess(baseResult);
        //根据审核状态判定 过审或拒审
        if (auditState.equals("2")) {
            presenter.getView().getViewContext().toastS("审核通过");
        } else if (auditState.equals("3")) {
            presenter.getView().getViewContext().toastS("审核不通过");
        }
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();
    }
}
