/*
 * Shows the coordinates returned for CarControlPresenter.sendCommand while the view is attached.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class LocationSubscriber extends ApiSubscriber<CommonResultBean> {


    final CarControlPresenter presenter;

    LocationSubscriber(CarControlPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {

        if (presenter.isViewAttached()) {
            // Reads the "latitude" and "longitude" entries of the data map and passes each in its
            // string form, latitude first.
            presenter.getView().showPromptPair(result.getData().get("latitude").toString(),
                    result.getData().get("longitude").toString());
        }


    }


}
