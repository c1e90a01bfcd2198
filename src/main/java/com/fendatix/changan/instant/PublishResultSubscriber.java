/*
 * Shows the outcome of a publish request on the ReturnCarPresenter2's view, and closes the page
 * when the request fails.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PublishResultSubscriber extends ApiSubscriber<CommonResultBean> {
    final ReturnCarPresenter2 presenter;

    PublishResultSubscriber(ReturnCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * A transport failure here and a business error below both lead to closePage, so either kind
     * of failure leaves the page.
     */
    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        presenter.getView().closePage();
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showReturnResult(data);
    }

    @Override
    public void onBusinessError(CommonResultBean dataBaseResult, String code, String message) {
        super.onBusinessError(dataBaseResult, code, message);
        presenter.getView().closePage();
    }
}
