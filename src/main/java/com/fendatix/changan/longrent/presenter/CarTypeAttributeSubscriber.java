/*
 * Handles the getBookingConditions reply for CarTypeListPresenter. After the base onSuccess runs,
 * the single attribute bean in the response data goes straight to the view's
 * displayCarTypeAttribute, with no list unwrapping.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentCarTypeAttributeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarTypeAttributeSubscriber extends ApiSubscriber<BaseResult<LongRentCarTypeAttributeBean>> {
    final CarTypeListPresenter presenter;

    CarTypeAttributeSubscriber(CarTypeListPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<LongRentCarTypeAttributeBean> longRentCarTypeAttributeBeanBaseResult) {
        super.onSuccess(longRentCarTypeAttributeBeanBaseResult);
        presenter.getView().displayCarTypeAttribute(longRentCarTypeAttributeBeanBaseResult.getData());
    }
}
