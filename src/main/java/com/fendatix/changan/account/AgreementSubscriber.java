/*
 * Receives an agreement list result for DepositPresenter and shows it on that presenter's view
 * only when the result has content.
 */
package com.fendatix.changan.account;

import android.text.TextUtils;

import com.fendatix.changan.bean.AgreementListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class AgreementSubscriber extends ApiSubscriber<BaseResult<AgreementListBean>> {
    final DepositPresenter presenter;

    AgreementSubscriber(DepositPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<AgreementListBean> bean) {
        super.onSuccess(bean);
        AgreementListBean agreementListBean = bean.getData();
        // A null or empty content string leaves the view unchanged, so that case shows nothing and
        // reports no error.
        if (!TextUtils.isEmpty(agreementListBean.getContent())) {
            presenter.getView().showAgreements(agreementListBean);
        }
    }
}
