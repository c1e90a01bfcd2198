/*
 * Lets the InstantCarUsingPresenter move on to the next page once a car-condition request ends. It
 * does this both when the server accepts the request and when it reports a business error.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarConditionRetrySubscriber extends ApiSubscriber<BaseResult<Object>> {
    final InstantCarUsingPresenter presenter;
    /**
     * index and id are stored unchanged and handed back to openNextPage, so the presenter knows
     * which page and which order to continue with.
     */
    final int index;
    final long id;

    CarConditionRetrySubscriber(InstantCarUsingPresenter presenter, RxBaseView view, int index, long orderId) {
        super(view);
        this.presenter = presenter;
        this.index = index;
        this.id = orderId;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        presenter.openNextPage(index, id);
    }

    @Override
    public void onBusinessError(BaseResult<Object> dataBaseResult, String text, String value) {
        super.onBusinessError(dataBaseResult, text, value);
        presenter.openNextPage(index, id);
    }
}
