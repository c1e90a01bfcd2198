/*
 * Passes the car model detail from a TestDriveDetailPresenter request to its view once the
 * response succeeds.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarModelCallback extends ApiSubscriber<CommonResultBean<TestDriveCarModelBean>> {

    final TestDriveDetailPresenter presenter;

    CarModelCallback(TestDriveDetailPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<TestDriveCarModelBean> commonResult) {
        super.onSuccess(commonResult);
        // Only the entry under the "detail" key of the result data reaches the view; the rest of
        // the payload is not used here.
        presenter.getView().showTestDriveCarModel(commonResult.getData().get("detail"));
    }
}
