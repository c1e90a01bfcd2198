/*
 * Takes the string data of a successful BaseResult<String> response and shows it as an error
 * message. It goes to showPayError for an InstantOrderDetailPresenter2, or to showTakeCarError for
 * an InstantOrderPresenter2.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class StringResultSubscriber extends ApiSubscriber<BaseResult<String>> {
    final InstantOrderPresenter2 presenter;
    final InstantOrderDetailPresenter2 detailPresenter;

    StringResultSubscriber(InstantOrderPresenter2 presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.detailPresenter = null;
    }

    StringResultSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.detailPresenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<String> result) {
        // detailPresenter is set only by the second constructor; returning early keeps presenter,
        // null in that case, unused. A null data string reaches the view unchanged.
        if (detailPresenter != null) {
            super.onSuccess(result);
            detailPresenter.getView().showPayError(result.getData());
            return;
        }
        super.onSuccess(result);
        presenter.getView().showTakeCarError(result.getData());
    }
}
