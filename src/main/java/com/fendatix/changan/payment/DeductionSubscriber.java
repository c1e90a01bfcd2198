/*
 * Turns a successful deduction-list reply into view updates for DeductionPresenter.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.DeductionBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class DeductionSubscriber extends ApiSubscriber<BaseResult<List<DeductionBean>>> {
    final DeductionPresenter presenter;

    DeductionSubscriber(DeductionPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<List<DeductionBean>> result) {
        super.onSuccess(result);

        // Closes the modal loader opened by loadDeductions before showing the list. The list is
        // passed on as returned, so an empty list reaches the view unchanged.
        presenter.getView().closeModalLoading();
        presenter.getView().showDeductions(result.getData());

    }
}
