/*
 * Reacts to a successful certificate image update from CertificatePresenter with a fixed toast.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CertificateUpdateSubscriber extends ApiSubscriber<CommonResultBean> {
    final CertificatePresenter presenter;

    CertificateUpdateSubscriber(CertificatePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean bean) {
        super.onSuccess(bean);
        presenter.getView().getViewContext().toastL("责任证书更新成功");
        // The screen finishes right after the toast without a call to setResult, so no result code
        // is set for the caller.
        presenter.getView().getViewContext().finish();
    }
}
